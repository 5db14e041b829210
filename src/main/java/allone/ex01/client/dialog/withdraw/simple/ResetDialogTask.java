/*
 * Runs on the Swing event thread after a submission ends, re-enabling the panel's inputs and the
 * commit button, and then closing the dialog.
 */
package allone.ex01.client.dialog.withdraw.simple;

class ResetDialogTask implements Runnable {

    final SendWithdrawThread sendThread;

    ResetDialogTask(SendWithdrawThread thread) {
        this.sendThread = thread;
    }

    public void run() {
        sendThread.commitListener.panel.enableComponents(true);
        sendThread.commitListener.button.setEnabled(true);
        sendThread.commitListener.panel.closeDialog();
    }

}
