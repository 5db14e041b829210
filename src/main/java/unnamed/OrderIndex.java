/*
 * Indexes orders in three ways: by order ID, by account and by instrument. The two list maps are
 * kept consistent with the ID map. putOrder first removes any order with the same ID and then adds
 * the new one to all three maps, so updates made through it leave each ID at most once per list.
 * The getters return the live internal lists, or a new empty list for an unknown key, and no
 * method takes a lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;

public class OrderIndex {
    private HashMap ordersByInstrument;
    private HashMap ordersByAccount;
    private HashMap ordersById;

    public OrderIndex() {
        ordersByInstrument = new HashMap();
        ordersByAccount = new HashMap();
        ordersById = new HashMap();
    }

    /**
     * Returns the stored list itself, so any change the caller makes alters the index; an unknown
     * account gets a new empty list that is not stored.
     */
    public LinkedList getOrdersByAccount(Long accountId) {
        LinkedList list = (LinkedList) ordersByAccount.get(accountId);
        if (list != null)
            return list;
        else
            return new LinkedList();
    }

    public LinkedList getOrdersByInstrument(String instrument) {
        LinkedList list = (LinkedList) ordersByInstrument.get(instrument);
        if (list != null)
            return list;
        else
            return new LinkedList();
    }

    public TOrders4CFD[] getAllOrders() {
        return (TOrders4CFD[]) ordersById.values().toArray(new TOrders4CFD[0]);
    }

    public TOrders4CFD getOrder(Long orderId) {
            return (TOrders4CFD) ordersById.get(orderId);
    }

    void removeOrder(Long orderId) {
            // Only the ID map decides whether the order exists; an unknown ID returns early and
            // leaves both lists untouched.
            TOrders4CFD order = (TOrders4CFD) ordersById.remove(orderId);
            if (order == null)
                return;
            // The stored order's own instrument and account locate its lists, so the removal works
            // even when the replacing order has different ones.
            LinkedList list = (LinkedList) ordersByInstrument.get(order.getInstrument());
            // Matches by getOrderID rather than by identity and removes only the first match.
            for (Iterator iterator = list.iterator(); iterator.hasNext();)
                if (((TOrders4CFD) iterator.next()).getOrderID() == orderId.longValue()) {
                    iterator.remove();
                    break;
                }

            list = (LinkedList) ordersByAccount.get(order.getAccount());
            for (Iterator iterator1 = list.iterator(); iterator1.hasNext();)
            {
                if (((TOrders4CFD) iterator1.next()).getOrderID() != orderId.longValue())
                    continue;
                iterator1.remove();
                break;
            }
    }

    void putOrder(TOrders4CFD order) {
        Long orderId = new Long(order.getOrderID());
        // Clearing the old entry first stops the lists from holding both the old and the new
        // version when an order is updated, for example when it moves to another account or
        // instrument.
        removeOrder(orderId);
            ordersById.put(orderId, order);
            LinkedList list = (LinkedList) ordersByAccount.get(order.getAccount());
            if (list == null) {
                list = new LinkedList();
                ordersByAccount.put(order.getAccount(), list);
            }
            list.add(order);
            list = (LinkedList) ordersByInstrument.get(order.getInstrument());
            if (list == null) {
                list = new LinkedList();
                ordersByInstrument.put(order.getInstrument(), list);
            }
            list.add(order);
    }

    void putOrders(TOrders4CFD orderList[]) {
        for (int i = 0; i < orderList.length; i++)
            putOrder(orderList[i]);

    }

    void clear() {
        ordersByInstrument.clear();
        ordersByAccount.clear();
        ordersById.clear();
    }
}
