/*
 * Runnable that, when run, hands one order and its isNew flag to
 * OpenOrderTableModel.addTOrders4CFD, so the add can be queued and run later.
 */
package allone.ex01.client.frame.openorder;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;

class AddOrderTask implements Runnable {

    final TOrders4CFD order;

    final boolean isNew;

    final OpenOrderTableModel model;

    AddOrderTask(OpenOrderTableModel model, TOrders4CFD order, boolean isNew) {
        this.model = model;
        this.order = order;
        this.isNew = isNew;
    }

    public void run() {
        model.addTOrders4CFD(order, isNew);
    }
}
