/*
 * Re-enables the comm panel's URL button. QueryUrlThread queues it with invokeLater, so the Swing
 * component is touched only on the event thread.
 */
package allone.station.bank.frame;

class EnableUrlButtonRunnable implements Runnable {
    final QueryUrlThread queryThread;

    EnableUrlButtonRunnable(QueryUrlThread queryThread) {
        this.queryThread = queryThread;
    }

    @Override
    public void run() {
        queryThread.panel.urlButton.setEnabled(true);
    }
}
