/*
 * A timer task that, when it fires, clears the status panel's result label and re-enables its
 * refresh button.
 */
package allone.ex01.client.frame.toolbar;

import java.util.TimerTask;

class ResetLabelTask extends TimerTask {
    final AccountStatusPanel2 statusPanel;

    ResetLabelTask(AccountStatusPanel2 statusPanel) {
        super();
        this.statusPanel = statusPanel;
    }

    @Override
    public void run() {
        statusPanel.successLabel.setText("");
        statusPanel.refBtn.setEnabled(true);
    }
}
