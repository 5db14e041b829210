package allone.ex01.client.frame.login.reg.phonereg;

/**
 * Shows the result of an aeid check on the panel; runs on the event dispatch thread through
 * invokeLater from CheckAeidThread.
 */
class AeidCheckResultTask implements Runnable {

    final CheckAeidThread owner;
    final String text;

    AeidCheckResultTask(CheckAeidThread owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    public void run() {
        owner.listener.panel.checkAeidResultLabel.setText(text);
    }
}
