/*
 * Runs the select panel's onSelectedBankAction in the background. Then, in a finally block so it
 * happens even on an exception, it queues the OK button's re-enabling onto the event thread.
 */
package allone.station.bank.frame;

import javax.swing.SwingUtilities;

class SelectBankThread extends Thread {
    final SelectBankActionListener listener;

    SelectBankThread(SelectBankActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            listener.panel.onSelectedBankAction();
        } finally {
            SwingUtilities.invokeLater(new EnableOkButtonRunnable(this));
        }
    }
}
