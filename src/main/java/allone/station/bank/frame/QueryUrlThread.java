/*
 * Runs the panel's URL query on a background thread so the event thread stays free. It then
 * re-enables the URL button through the event thread, even when the query throws.
 */
package allone.station.bank.frame;

import javax.swing.SwingUtilities;

class QueryUrlThread extends Thread {
    final BankClientCommPanel panel;

    QueryUrlThread(BankClientCommPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        try {
            panel.onQueryURLActionPerformed();
        } finally {
            SwingUtilities.invokeLater(new EnableUrlButtonRunnable(this));
        }
    }
}
