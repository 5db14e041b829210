/*
 * Re-enables the select panel's OK button by reaching it through the thread, that thread's
 * listener and the listener's panel. SelectBankThread queues it onto the event thread.
 */
package allone.station.bank.frame;

class EnableOkButtonRunnable implements Runnable {
    final SelectBankThread thread;

    EnableOkButtonRunnable(SelectBankThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.listener.panel.okButton.setEnabled(true);
    }
}
