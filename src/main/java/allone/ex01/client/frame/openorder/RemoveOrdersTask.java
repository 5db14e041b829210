package allone.ex01.client.frame.openorder;

/**
 * Runnable that, when run, calls removeOrderIDByAccount with the stored account id and removeAll
 * flag, deferring the removal until some caller executes it.
 */
class RemoveOrdersTask implements Runnable {

    final long accountId;

    final boolean removeAll;

    final OpenOrderTableModel model;

    RemoveOrdersTask(OpenOrderTableModel model, long accountId,
            boolean removeAll) {
        this.model = model;
        this.accountId = accountId;
        this.removeAll = removeAll;
    }

    public void run() {
        model.removeOrderIDByAccount(accountId, removeAll);
    }

}
