/*
 * The leave-word document listener queues this runnable after an insertion. It calls the edit
 * panel's refreshCompStatus on the event thread.
 */
package allone.ex01.client.frame.toolbar;

class RefreshCompStatusTask implements Runnable {
    final LeaveWordDocumentListener listener;

    RefreshCompStatusTask(LeaveWordDocumentListener leavewordlistener)
    {
        listener = leavewordlistener;
    }

    @Override
    public void run() {
        listener.wordPanel.refreshCompStatus();
    }
}
