package allone.ex01.client.frame.openorder;

/**
 * Resets the given model when run.
 */
class ResetModelTask implements Runnable {

    final OpenOrderTableModel model;

    /**
     * Keeps the model so the reset can be scheduled as a Runnable.
     */
    ResetModelTask(OpenOrderTableModel model) {
        this.model = model;
    }

    public void run() {
        model.resetModel();
    }

}
