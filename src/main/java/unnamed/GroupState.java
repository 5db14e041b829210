/*
 * Bundles one group's configuration with its order index, trade index and account map. Reads are
 * public, while the put, remove and clear methods are package-private. Order and trade calls pass
 * straight through to OrderIndex and TradeIndex, and accounts are kept here, keyed by the value of
 * getAccountID. No method here takes a lock.
 */
package unnamed;

import java.util.HashMap;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

public class GroupState {
    private GroupConfig config;
    private OrderIndex orders;
    private TradeIndex trades;
    /**
     * Maps account ID to AccountStore; putting an account whose ID is already present replaces the
     * earlier entry.
     */
    private HashMap accounts;

    public GroupState(GroupConfig conf) {
        // Set to null first and then assigned through setConfig, so the constructor stores exactly
        // what setConfig stores.
        config = null;
        orders = new OrderIndex();
        trades = new TradeIndex();
        accounts = new HashMap();
        setConfig(conf);
    }

    public GroupConfig getConfig() {
        return config;
    }

    public void setConfig(GroupConfig config) {
        this.config = config;
    }

    public OrderIndex getOrders() {
        return orders;
    }

    public TradeIndex getTrades() {
        return trades;
    }

    /**
     * Returns null when no account has this ID.
     */
    public AccountStore getAccount(Long accountId) {
        return (AccountStore) accounts.get(accountId);
    }

    public boolean hasAccount(Long accountId) {
        return accounts.containsKey(accountId);
    }

    /**
     * Builds a new array on each call, in the map's hash order; an empty map gives a zero-length
     * array.
     */
    public AccountStore[] getAccounts() {
        return (AccountStore[]) accounts.values().toArray(new AccountStore[0]);
    }

    void removeAccount(Long accountId) {
        accounts.remove(accountId);
    }

    void putAccount(AccountStore account) {
        accounts.put(account.getAccountID(), account);
    }

    void putAccounts(AccountStore accountList[]) {
        for (int i = 0; i < accountList.length; i++)
            putAccount(accountList[i]);

    }

    void removeTrade(Long ticket) {
        trades.removeTrade(ticket);
    }

    void putTrade(TTrade4CFD trade) {

        trades.putTrade(trade);
    }

    void putTrades(TTrade4CFD tradeList[]) {
        trades.putTrades(tradeList);
    }

    void removeOrder(Long orderId) {
        orders.removeOrder(orderId);
    }

    void putOrder(TOrders4CFD order) {

        orders.putOrder(order);
    }

    void putOrders(TOrders4CFD orderList[]) {

        orders.putOrders(orderList);
    }

    void clearOrders() {
        orders.clear();
    }

    void clearTrades() {
        trades.clear();
    }
}
