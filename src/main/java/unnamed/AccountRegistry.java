/*
 * Keeps one shared in-memory cache of user logins, account stores, group states, CFD trades,
 * orders, IB charge strategies and an IBAC tree of account nodes. Accounts are indexed by id and
 * by aeid, and each account, trade and order is also mirrored into the GroupState named by its
 * account's group, so every put and remove updates both the flat maps and that group. Three
 * LockManagers guard the maps: the login lock covers logins, accounts and groups, the trade lock
 * covers trades and the order lock covers orders, while charge strategies and tree nodes use
 * synchronized blocks. The tree and the charge strategies together decide, in getIbacChain, which
 * IB accounts above an account qualify, and the tree only reflects accounts loaded before the last
 * rebuildIbacTree call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.IBACTreeNode;
import jedi.v7.comm.datastruct.DB.IBChargeStrategy;
import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class AccountRegistry {
    private static final long TIMEOUT_MILLIS = 5000L;
    /**
     * Created eagerly when the class loads; callers reach it through getInstance, so all threads
     * share these maps.
     */
    private static AccountRegistry instance = new AccountRegistry();
    /**
     * Write-locked by every change to logins, accounts and groups; read-locked by the lookups that
     * copy lists out.
     */
    private LockManager loginLock = new LockManager();
    private LockManager tradeLock = new LockManager();
    private LockManager orderLock = new LockManager();
    /**
     * Primary account index from account id (Long) to AccountStore; putAccount and removeAccount
     * keep accountsByAeid and the group states in step with it.
     */
    private HashMap accountsById = new HashMap();
    /**
     * Maps an aeid to a LinkedList of its AccountStores, since one aeid can own several accounts.
     */
    private HashMap accountsByAeid = new HashMap();
    private HashMap loginsByAeid = new HashMap();
    private HashMap groupsByName = new HashMap();
    /**
     * Snapshot of the group names, rebuilt after every putGroup and removeGroup so getGroupNames
     * can return it without locking; callers receive this shared array itself.
     */
    private String[] groupNames = new String[0];
    private HashMap tradesByTicket = new HashMap();
    private HashMap ordersById = new HashMap();
    /**
     * Charge strategy id to a HashMap keyed by level, holding the IBChargeStrategy for each level
     * of that id.
     */
    private HashMap chargeStrategies = new HashMap();
    /**
     * Account id to IBACTreeNode; filled only by rebuildIbacTree and otherwise left as it was.
     */
    private HashMap ibacNodes = new HashMap();

    public static AccountRegistry getInstance() { return instance; }

    public LockManager getLoginLock() {
        return loginLock;
    }

    public LockManager getTradeLock() {
        return tradeLock;
    }

    public LockManager getOrderLock() {
        return orderLock;
    }

    public UserLogin getLogin(String aeid) {
        return (UserLogin)loginsByAeid.get(aeid);
    }

    public void removeLogin(String aeid) {
        LockHandle lock = loginLock.lockForWrite();
        lock.lock();
        try {
            loginsByAeid.remove(aeid);
        } finally {
            lock.unlock();
        }
    }

    /**
     * A login whose aeid is already present replaces the earlier entry.
     */
    public void putLogin(UserLogin login) {
        LockHandle lock = loginLock.lockForWrite();
        lock.lock();
        try {
            loginsByAeid.put(login.getAeid(), login);
        } finally {
            lock.unlock();
        }
    }

    /**
     * A null array is ignored, but a null element throws when its aeid is read; all entries go in
     * under one write lock, so a reader holding the read lock sees none or all of them.
     */
    public void putLogins(UserLogin[] logins) {
        if (logins == null) return;
        LockHandle lock = loginLock.lockForWrite();
        lock.lock();
        try {
            for (int i=0; i < logins.length; i++) {
                loginsByAeid.put(logins[i].getAeid(), logins[i]);
            }
        } finally {
            lock.unlock();
        }
    }

    public void clearLogins() {
        LockHandle lock = loginLock.lockForWrite();
        lock.lock();
        try {
            loginsByAeid.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Takes the aeids from the stored logins under the read lock, so several readers may run at
     * once; the order follows HashMap iteration and is not defined.
     */
    public String[] getLoginIds() {
        LockHandle lock = loginLock.lockForRead();
        lock.lock();
        try {
            ArrayList aeids = new ArrayList(loginsByAeid.size());
            for (Iterator loginIt = loginsByAeid.values().iterator();
                    loginIt.hasNext();) {
                UserLogin login = (UserLogin)loginIt.next();
                aeids.add(login.getAeid());
            }
            return (String[])aeids.toArray(new String[0]);
        } finally {
            lock.unlock();
        }
    }

    public GroupState getGroup(String groupName) {
        return (GroupState)groupsByName.get(groupName);
    }

    /**
     * Returns null both when the account is unknown and when its group has not been registered.
     */
    public GroupState getGroupByAccount(Long account) {
        AccountStore store = (AccountStore)accountsById.get(account);
        if (store != null) {
            return (GroupState)groupsByName.get(store.getGroupName());
        }
        return null;
    }

    public String[] getGroupNames() {
        return groupNames;
    }

    /**
     * An existing group only gets the new config and keeps its accounts, trades and orders; a new
     * group is backfilled from the flat maps, so accounts, trades and orders loaded before the
     * group still end up inside it. A null config is ignored.
     */
    public void putGroup(GroupConfig config) {
        if (config == null) return;
        LockHandle lock = getLoginLock().lockForWrite();
        lock.lock();
        try {
            if (groupsByName.containsKey(config.getGroupName())) {
                GroupState state = (GroupState)groupsByName.get(config.getGroupName());
                state.setConfig(config);
            } else {
                GroupState state = new GroupState(config);
                groupsByName.put(config.getGroupName(), state);
                // Values are copied to arrays before scanning, so the loops work on a fixed
                // snapshot of the maps.
                AccountStore[] stores = (AccountStore[])accountsById.values().toArray(new AccountStore[0]);
                for (int i=0; i < stores.length; i++) {
                    AccountStore store = stores[i];
                    if (store.getGroupName().equals(config.getGroupName())) {
                        state.putAccount(store);
                    }
                }
                // Trades are matched after the account loop because hasAccount only knows the
                // accounts just added to this group.
                TTrade4CFD[] trades = (TTrade4CFD[])tradesByTicket.values().toArray(new TTrade4CFD[0]);
                for (int i=0; i < trades.length; i++) {
                    TTrade4CFD trade = trades[i];
                    if (state.hasAccount(new Long(trade.getAccount()))) {
                        state.putTrade(trade);
                    }
                }
                TOrders4CFD[] orders = (TOrders4CFD[])ordersById.values().toArray(new TOrders4CFD[0]);
                for (int i=0; i < orders.length; i++) {
                    TOrders4CFD order = orders[i];
                    if (state.hasAccount(new Long(order.getAccount()))) {
                        state.putOrder(order);
                    }
                }
            }
            // Runs on both branches so the snapshot also covers a newly added group.
            groupNames = (String[])groupsByName.keySet().toArray(new String[0]);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Only the group entry goes; its accounts, trades and orders stay in the flat maps, and a
     * later putGroup with the same name backfills them again.
     */
    public void removeGroup(String groupName) {
        if (groupName == null) {
            return;
        }
        LockHandle lock = getLoginLock().lockForWrite();
        lock.lock();
        try {
            if (groupsByName.containsKey(groupName)) {
                groupsByName.remove(groupName);
            }
            groupNames = (String[])groupsByName.keySet().toArray(new String[0]);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Each config is put under its own lock section, one after another.
     */
    public void putGroups(GroupConfig[] configs) {
        if (configs == null) return;
        for (int i=0; i < configs.length; i++) {
            putGroup(configs[i]);
        }
    }

    public AccountStore getAccount(Long account) {
        return (AccountStore)accountsById.get(account);
    }

    public AccountStore[] getAccounts() {
        return (AccountStore[])accountsById.values().toArray(new AccountStore[0]);
    }

    /**
     * Linear scan over a snapshot of all accounts, keeping those whose strategy names the given
     * account as IBAC.
     */
    public AccountStore[] getAccountsByIbac(long account) {
        LockHandle lock = loginLock.lockForRead();
        lock.lock();
        try {
            AccountStore[] stores = getAccounts();
            ArrayList list = new ArrayList();
            for (int i=0; i < stores.length; i++) {
                if (stores[i].getStrategy().getIBAC() != account) {
                    continue;
                }
                list.add(stores[i]);
            }
            return (AccountStore[])list.toArray(new AccountStore[0]);
        } finally {
            lock.unlock();
        }
    }


    /**
     * Returns a copy of the aeid's list, or an empty array for an unknown aeid, never null.
     */
    public AccountStore[] getAccountsByAeid(String loginId) {
        LockHandle lock = loginLock.lockForRead();
        lock.lock();
        try {
            LinkedList list = (LinkedList)accountsByAeid.get(loginId);
            if (list != null) {
                return (AccountStore[])list.toArray(new AccountStore[0]);
            } else {
                return new AccountStore[0];
            }
        } finally {
            lock.unlock();
        }
    }


    public AccountStore[] getGroupAccounts(String groupName) {
        GroupState group = getGroup(groupName);
        if (group == null) {
            return new AccountStore[0];
        }
        return group.getAccounts();
    }

    /**
     * Returns the live list itself, so callers that remove accounts copy it first, as
     * removeAccountsByAeid does.
     */
    public LinkedList getAccountList(String aeid) {
        return (LinkedList)accountsByAeid.get(aeid);
    }

    /**
     * Drops the account from the id map, from its aeid list and from its group, and returns the
     * removed store or null when the id was unknown.
     */
    private AccountStore removeAccount(Long id) {
        AccountStore store = null;
        LockHandle lock = loginLock.lockForWrite();
        lock.lock();
        try {
            store = (AccountStore)accountsById.remove(id);
            if (store != null) {
                LinkedList list = (LinkedList)accountsByAeid.get(store.getAeid());
                if (list != null) {
                    // Matches by account id rather than by identity and stops at the first match,
                    // so only one entry per id leaves the list.
                    for (Iterator it = list.iterator(); it.hasNext();) {
                        AccountStore listStore = (AccountStore)it.next();
                        if (listStore.getAccountID() == id.longValue()) {
                            it.remove();
                            break;
                        }
                    }
                }
                GroupState state = (GroupState)groupsByName.get(store.getGroupName());
                if (state != null) {
                    state.removeAccount(id);
                }
            }
            return store;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Removes any existing entry first so a store whose aeid or group changed leaves its old aeid
     * list and group before being added to the new ones; the removal and the insert are two
     * separate lock sections.
     */
    private void putAccount(AccountStore store) {
        if (store == null) return;
        Long id = new Long(store.getAccountID());
        removeAccount(id);
        LockHandle lock = loginLock.lockForWrite();
        lock.lock();
        try {
            accountsById.put(id, store);
            LinkedList list = (LinkedList)accountsByAeid.get(store.getAeid());
            if (list == null) {
                list = new LinkedList();
                accountsByAeid.put(store.getAeid(), list);
            }
            // Without the removal above, re-putting the same account would append a second entry
            // to this list.
            list.add(store);
            GroupState state = (GroupState)groupsByName.get(store.getGroupName());
            if (state != null) {
                state.putAccount(store);
            }
        } finally {
            lock.unlock();
        }
    }

    public void putStrategies(AccountStrategy[] strategies) {
        if (strategies == null) return;
        for (int i=0; i < strategies.length; i++) {
            putStrategy(strategies[i]);
        }
    }

    /**
     * Reuses the existing store when there is one, so only its strategy is replaced and the other
     * data it holds stays, then re-indexes it under the strategy's current aeid and group.
     */
    public void putStrategy(AccountStrategy strategy) {
        if (strategy == null) return;
        AccountStore store = removeAccount(new Long(strategy.getAccount()));
        if (store == null) {
            store = new AccountStore(strategy);
        } else {
            store.setStrategy(strategy);
        }
        putAccount(store);
    }

    /**
     * Stamps the account's strategy with the current time; hasEnoughClients reads this stamp for
     * its day-gap test. Unknown accounts are ignored.
     */
    public void markTraded(long account) {
        AccountStore store = getAccount(new Long(account));
        if (store == null) {
            return;
        }
        store.getStrategy().setLastTradeTime(new Date());
    }

    /**
     * Groups the entries by account id, then replaces each account's whole set; accounts missing
     * from the input keep their money accounts. For entries a and b on account 7 and c on account
     * 9, it calls setMoneyAccounts(7,[a,b]) and setMoneyAccounts(9,[c]).
     */
    public void putMoneyAccounts(MoneyAccount[] moneyAccounts) {
        if (moneyAccounts == null) return;
        HashMap map = new HashMap();
        for (int i=0; i < moneyAccounts.length; i++) {
            MoneyAccount moneyAccount = moneyAccounts[i];
            Long id = new Long(moneyAccount.getAccount());
            ArrayList list = null;
            if (map.containsKey(id)) {
                list = (ArrayList)map.get(id);
            } else {
                list = new ArrayList();
                map.put(id, list);
            }
            list.add(moneyAccount);
        }
        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            Long id = (Long)entry.getKey();
            MoneyAccount[] accounts = (MoneyAccount[])((ArrayList)entry.getValue()).toArray(new MoneyAccount[0]);
            setMoneyAccounts(id, accounts);
        }
    }

    /**
     * A null array or an account not in the registry leaves everything unchanged.
     */
    public void setMoneyAccounts(Long accountId, MoneyAccount[] moneyAccounts) {
        if (moneyAccounts == null) return;
        AccountStore store = getAccount(accountId);
        if (store == null) {
            return;
        }
        store.resetMoneyAccounts(moneyAccounts);
    }

    /**
     * Sets one money account on its store, leaving the store's others in place; unknown accounts
     * are ignored.
     */
    public void putMoneyAccount(MoneyAccount moneyAccount) {
        AccountStore store = getAccount(new Long(moneyAccount.getAccount()));
        if (store == null) {
            return;
        }
        store.setMoneyAccount(moneyAccount);
    }

    public void removeMoneyAccount(Long accountId, String title) {
        AccountStore store = getAccount(accountId);
        if (store == null) {
            return;
        }
        store.removeMoneyAccount(title);
    }

    /**
     * Snapshots the aeid's accounts first, then for each one drops its instrument configs, orders,
     * trades and the account itself; the login is removed last.
     */
    public void removeLoginWithAccounts(String aeid) {
        AccountStore[] stores = getAccountsByAeid(aeid);
        for (int i=0; i < stores.length; i++) {
            InstrumentRegistry.getInstance().removeAccountCfgs(stores[i].getAccountID());
            removeAccountFully(new Long(stores[i].getAccountID()));
        }
        removeLogin(aeid);
    }

    /**
     * Orders and trades must go before the account, because removeAccountOrders and
     * removeAccountTrades find the group through accountsById and return early once the account is
     * gone.
     */
    public void removeAccountFully(Long accountID) {
        removeAccountOrders(accountID);
        removeAccountTrades(accountID);
        removeAccount(accountID);
    }

    /**
     * Empties only the two account indexes; group states, trades and orders are left as they are.
     */
    public void clearAccounts() {
        LockHandle lock = loginLock.lockForWrite();
        lock.lock();
        try {
            accountsById.clear();
            accountsByAeid.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Works on an array copy because removeAccount edits the same aeid list while it runs.
     */
    public void removeAccountsByAeid(String aeid) {
        LinkedList list = getAccountList(aeid);
        if (list != null) {
            AccountStore[] stores = (AccountStore[])list.toArray(new AccountStore[0]);
            for (int i=0; i < stores.length; i++) {
                removeAccount(new Long(stores[i].getAccountID()));
            }
        }
    }

    /**
     * Removes the group's accounts from every index; the group entry itself stays registered.
     */
    public void clearGroupAccounts(String groupName) {
        GroupState state = getGroup(groupName);
        if (state != null) {
            AccountStore[] stores = state.getAccounts();
            for (int i=0; i < stores.length; i++) {
                removeAccount(new Long(stores[i].getAccountID()));
            }
        }
    }

    public TTrade4CFD getTrade(Long ticket) {
        LockHandle lock = getTradeLock().lockForWrite();
        lock.lock();
        try {
            return (TTrade4CFD)tradesByTicket.get(ticket);
        } finally {
            lock.unlock();
        }
    }

    public TTrade4CFD[] getTrades() {
        LockHandle lock = getTradeLock().lockForWrite();
        lock.lock();
        try {
            return (TTrade4CFD[])tradesByTicket.values().toArray(new TTrade4CFD[0]);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Finds the group through the trade's account, so the group copy is only removed while that
     * account is still registered.
     */
    public TTrade4CFD removeTrade(Long ticket) {
        TTrade4CFD trade = null;
        LockHandle lock = getTradeLock().lockForWrite();
        lock.lock();
        try {
            trade = (TTrade4CFD)tradesByTicket.remove(ticket);
            if (trade != null) {
                AccountStore store = (AccountStore)accountsById.get(new Long(trade.getAccount()));
                if (store != null) {
                    GroupState state = getGroup(store.getGroupName());
                    if (state != null) {
                        state.removeTrade(ticket);
                    }
                }
            }
            return trade;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Recalculates the margin before storing, then removes any trade with the same ticket so a
     * trade that moved between accounts or groups is re-indexed instead of duplicated.
     */
    public void putTrade(TTrade4CFD trade) {
        // errors here are ignored
        try {
          CfdMarginCalculator.recalculate(trade);
        }
        catch (Exception ex1) {
        }
        Long ticket = new Long(trade.getTicket());
        removeTrade(ticket);
        LockHandle lock = getTradeLock().lockForWrite();
        lock.lock();
        try {
            // The trade is always stored in the flat map, even when its account or group is
            // unknown and no group copy is made.
            tradesByTicket.put(ticket, trade);
            AccountStore store = (AccountStore)accountsById.get(new Long(trade.getAccount()));
            if (store != null) {
                GroupState state = getGroup(store.getGroupName());
                if (state != null) {
                    state.putTrade(trade);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    public void putTrades(TTrade4CFD[] trades) {
        if (trades == null) return;
        for (int i=0; i < trades.length; i++) {
            putTrade(trades[i]);
        }
    }

    /**
     * Removes the trades that the account's group lists for this account, then puts the new ones;
     * any trades in the array for other accounts are stored as well.
     */
    public void setTrades(Long account, TTrade4CFD[] trades) {
        removeAccountTrades(account);
        putTrades(trades);
    }

    /**
     * Clears the flat map and every group's trades under one trade-lock section.
     */
    public void clearTrades() {
        LockHandle lock = getTradeLock().lockForWrite();
        lock.lock();
        try {
            tradesByTicket.clear();
            for (Iterator it = groupsByName.values().iterator(); it.hasNext();) {
                GroupState state = (GroupState)it.next();
                state.clearTrades();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Looks the trades up through the group's per-account index, so nothing is removed when the
     * account or its group is unknown; the list is copied because removeTrade changes it.
     */
    public void removeAccountTrades(Long account) {
        AccountStore store = getAccount(account);
        if (store == null) {
            return;
        }
        GroupState state = getGroup(store.getGroupName());
        if (state != null) {
            ArrayList list = state.getTrades().getTradesByAccount(account);
            if (list != null) {
                TTrade4CFD[] trades = (TTrade4CFD[])list.toArray(new TTrade4CFD[0]);
                for (int i=0; i < trades.length; i++) {
                    removeTrade(new Long(trades[i].getTicket()));
                }
            }
        }
    }

    /**
     * Copies the aeid's account list first, then removes each account's trades in turn.
     */
    public void removeTradesByAeid(String aeid) {
        LinkedList list = getAccountList(aeid);
        if (list != null) {
            AccountStore[] stores = (AccountStore[])list.toArray(new AccountStore[0]);
            for (int i=0; i < stores.length; i++) {
                removeAccountTrades(new Long(stores[i].getAccountID()));
            }
        }
    }

    /**
     * Collects all of the group's trades first, then removes each one by ticket from the flat map
     * and the group.
     */
    public void removeGroupTrades(String groupName) {
        GroupState state = getGroup(groupName);
        if (state != null) {
            TTrade4CFD[] trades = state.getTrades().getAllTrades();
            for (int i=0; i < trades.length; i++) {
                removeTrade(new Long(trades[i].getTicket()));
            }
        }
    }

    public TOrders4CFD getOrder(Long orderId) {
        LockHandle lock = getOrderLock().lockForWrite();
        lock.lock();
        try {
            return (TOrders4CFD)ordersById.get(orderId);
        } finally {
            lock.unlock();
        }
    }

    public TOrders4CFD[] getOrders() {
        LockHandle lock = getOrderLock().lockForWrite();
        lock.lock();
        try {
            return (TOrders4CFD[])ordersById.values().toArray(new TOrders4CFD[0]);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Unknown order ids are ignored; the group copy goes only while the order's account and group
     * are registered.
     */
    public void removeOrder(Long orderID) {
        LockHandle lock = getOrderLock().lockForWrite();
        lock.lock();
        try {
            TOrders4CFD order = (TOrders4CFD)ordersById.remove(orderID);
            if (order != null) {
                AccountStore store = (AccountStore)accountsById.get(new Long(order.getAccount()));
                if (store != null) {
                    GroupState state = getGroup(store.getGroupName());
                    if (state != null) {
                        state.removeOrder(orderID);
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * A null order is ignored; removing the old entry first re-indexes an order whose account or
     * group changed.
     */
    public void putOrder(TOrders4CFD order) {
        if (order == null) {
            return;
        }
        Long orderId = order.getOrderID();
        removeOrder(orderId);
        LockHandle lock = getOrderLock().lockForWrite();
        lock.lock();
        try {
            ordersById.put(orderId, order);
            AccountStore store = (AccountStore)accountsById.get(new Long(order.getAccount()));
            if (store != null) {
                GroupState state = getGroup(store.getGroupName());
                if (state != null) {
                    state.putOrder(order);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    public void putOrders(TOrders4CFD[] orders) {
        if (orders == null) return;
        for (int i=0; i < orders.length; i++) {
            putOrder(orders[i]);
        }
    }

    /**
     * Removes the orders the account's group lists for it, then puts the given ones, which may
     * belong to other accounts.
     */
    public void setOrders(Long account, TOrders4CFD[] orders) {
        removeAccountOrders(account);
        putOrders(orders);
    }

    /**
     * Clears the flat map and every group's orders under one order-lock section.
     */
    public void clearOrders() {
        LockHandle lock = getOrderLock().lockForWrite();
        lock.lock();
        try {
            ordersById.clear();
            for (Iterator it = groupsByName.values().iterator(); it.hasNext();) {
                GroupState state = (GroupState)it.next();
                state.clearOrders();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Finds orders through the group's per-account index and copies the list, because removeOrder
     * changes it.
     */
    public void removeAccountOrders(Long account) {
        AccountStore store = (AccountStore)accountsById.get(account);
        if (store == null) {
            return;
        }
        GroupState state = getGroup(store.getGroupName());
        if (state != null) {
            LinkedList list = state.getOrders().getOrdersByAccount(account);
            if (list != null) {
                TOrders4CFD[] orders = (TOrders4CFD[])list.toArray(new TOrders4CFD[0]);
                for (int i=0; i < orders.length; i++) {
                    removeOrder(new Long(orders[i].getOrderID()));
                }
            }
        }
    }

    /**
     * Copies the aeid's account list first, then removes each account's orders in turn.
     */
    public void removeOrdersByAeid(String aeid) {
        LinkedList list = getAccountList(aeid);
        if (list != null) {
            AccountStore[] stores = (AccountStore[])list.toArray(new AccountStore[0]);
            for (int i=0; i < stores.length; i++) {
                removeAccountOrders(new Long(stores[i].getAccountID()));
            }
        }
    }

    /**
     * Collects all of the group's orders first, then removes each one by id from the flat map and
     * the group.
     */
    public void removeGroupOrders(String groupName) {
        GroupState state = getGroup(groupName);
        if (state != null) {
            TOrders4CFD[] orders = state.getOrders().getAllOrders();
            for (int i=0; i < orders.length; i++) {
                removeOrder(new Long(orders[i].getOrderID()));
            }
        }
    }

    /**
     * Clamps the requested level to the number of levels stored for the id: with levels 1 to 3
     * stored, a request for level 5 looks up 3. Returns null for an unknown id or a level with no
     * entry.
     */
    public IBChargeStrategy getChargeStrategy(String id, int level) {
        synchronized (chargeStrategies) {
            if (chargeStrategies.containsKey(id)) {
                HashMap map = (HashMap)chargeStrategies.get(id);
                level = Math.min(level, map.size());
                return (IBChargeStrategy)map.get(level);
            }
        }
        return null;
    }

    /**
     * Replaces every strategy at once: the map is cleared, then each strategy is filed under its
     * id and level, with a later duplicate of the same id and level winning. A null array throws.
     */
    public void putChargeStrategies(IBChargeStrategy[] strategies) {
        synchronized (chargeStrategies) {
            chargeStrategies.clear();
            for (int i=0; i < strategies.length; i++) {
                IBChargeStrategy strategy = strategies[i];
                HashMap map = null;
                if (chargeStrategies.containsKey(strategy.getChargeStrategeID())) {
                    map = (HashMap)chargeStrategies.get(strategy.getChargeStrategeID());
                } else {
                    map  = new HashMap();
                    chargeStrategies.put(strategy.getChargeStrategeID(), map);
                }
                map.put(strategy.getLevel(), strategy);
            }
        }
    }

    /**
     * Rebuilds the tree from the current accounts: every live account gets a node, and an account
     * whose IBAC names a registered account is linked under that account's node as a client.
     */
    public void rebuildIbacTree() {
        synchronized (ibacNodes) {
            ibacNodes.clear();
            AccountStore[] stores = getAccounts();
            for (int i=0; i < stores.length; i++) {
                AccountStrategy strategy = stores[i].getStrategy();
                //Do not build nodes for dead accounts
                if (strategy.getIsDead() == 1) {
                    continue;
                }
                Long acct = new Long(strategy.getAccount());
                IBACTreeNode cur = null;
                if (ibacNodes.containsKey(acct)) {
                    cur = (IBACTreeNode)ibacNodes.get(acct);
                } else {
                    cur = new IBACTreeNode();
                    cur.setAccount(acct);
                    cur.setUserName(strategy.getAeid());
                    ibacNodes.put(acct, cur);
                }
                // Zero or negative IBAC means the account has no parent and its node stays a
                // possible root.
                if (strategy.getIBAC() > 0) {
                    Long ibac = new Long(strategy.getIBAC());
                    AccountStore ibStore = getAccount(ibac);
                    // A client whose IBAC account is not registered keeps its node but gets no
                    // parent link.
                    if (ibStore == null) {
                        continue;
                    }
                    IBACTreeNode ib = null;
                    if (ibacNodes.containsKey(ibac)) {
                        ib = (IBACTreeNode)ibacNodes.get(ibac);
                    } else {
                        ib = new IBACTreeNode();
                        ib.setAccount(ibac);
                        ib.setUserName(ibStore.getAeid());
                        ibacNodes.put(ibac, ib);
                    }
                    // Each store is visited once per rebuild, so a client is added to its parent's
                    // list at most once.
                    cur.setIB(ib);
                    ib.addClient(cur);
                }
            }
        }
    }

    /**
     * Roots are nodes with no parent that have at least one client; accounts standing alone are
     * left out.
     */
    public IBACTreeNode[] getIbacRoots() {
        IBACTreeNode[] roots = null;
        synchronized (ibacNodes) {
            ArrayList list = new ArrayList();
            for (Iterator it = ibacNodes.values().iterator(); it.hasNext();) {
                IBACTreeNode node = (IBACTreeNode)it.next();
                if (node.getIB() != null) {
                    continue;
                }
                if (node.getClientList().isEmpty()) {
                    continue;
                }
                list.add(node);
            }
            roots = (IBACTreeNode[])list.toArray(new IBACTreeNode[0]);
        }
        return roots;
    }

    public IBACTreeNode getIbacNode(long account) {
        IBACTreeNode node = null;
        synchronized (ibacNodes) {
            node = (IBACTreeNode)ibacNodes.get(new Long(account));
        }
        return node;
    }

    /**
     * Walks up from the account's node, testing the direct IB at level 1, its IB at level 2 and so
     * on, and stops at the first one that fails. For A under B under C, with B passing level 1 and
     * C failing level 2, the result is [B]; unknown accounts give an empty array.
     */
    public Long[] getIbacChain(Long account) {
        IBACTreeNode node = null;
        synchronized (ibacNodes) {
            node = (IBACTreeNode)ibacNodes.get(account);
            if (node == null) {
                return new Long[0];
            }
        }
        ArrayList chainList = new ArrayList();
        IBACTreeNode cur = node;
        int curLevel = 1;
        while ((cur = cur.getIB()) != null) {
            if (hasEnoughClients(curLevel, cur, account)) {
                chainList.add(cur.getAccount());
            } else {
                break;
            }
            curLevel++;
        }
        return (Long[])chainList.toArray(new Long[0]);
    }

    /**
     * Decides whether an IB node meets the minimum client count of its own charge strategy at the
     * given level; false when the node's account or that strategy is missing.
     */
    private boolean hasEnoughClients(int level, IBACTreeNode node, Long account) {
        AccountStore store = getAccount(node.getAccount());
        if (store == null) {
            return false;
        }
        IBChargeStrategy strategy = getChargeStrategy(store.getStrategy().getChargeStrategeID(), level);
        if (strategy == null) {
            return false;
        }
        int minClientNum = strategy.getMinClientNum();
        ArrayList clients = node.getClientList();
        // Above level 1, a client only counts if it meets level minus one under its own strategy,
        // so the check recurses down the tree.
        if (level > 1) {
            // Quick rejection: with fewer direct clients than the minimum, no recursion can make
            // up the count.
            if (clients.size() < minClientNum) {
                return false;
            }
            int validClientNum = 0;
            for (int i=0; i < clients.size(); i++) {
                if (hasEnoughClients(level - 1, (IBACTreeNode)clients.get(i), account)) {
                    validClientNum++;
                    if (validClientNum >= minClientNum) {
                        return true;
                    }
                }
            }
            // Also reached when minClientNum is zero or less, which then returns true even with no
            // clients.
            return validClientNum >= minClientNum;
        } else {
            int validClientNum = 0;
            for (int i=0; i < clients.size(); i++) {
                AccountStore clientStore = getAccount(((IBACTreeNode)clients.get(i)).getAccount());
                if (clientStore == null) {
                    continue;
                }
                // The account being charged always counts as a valid client, whatever its trade
                // time.
                if (clientStore.getAccountID() == account.longValue()) {
                    validClientNum++;
                    if (validClientNum >= minClientNum) {
                        return true;
                    }
                    continue;
                }
                // A day gap of zero or less turns off the activity test, so every registered
                // client counts.
                if (strategy.getValidClientDayGap() <= 0) {
                    validClientNum++;
                    if (validClientNum >= minClientNum) {
                        return true;
                    }
                    continue;
                }
                // A client counts only if it has a last trade time within the day gap; a gap of 30
                // gives 30*24*3600 = 2,592,000 seconds, multiplied by 1000L into long
                // milliseconds. A client that never traded never counts here.
                if (clientStore.getStrategy().getLastTradeTime() != null &&
                        (System.currentTimeMillis() - clientStore.getStrategy().getLastTradeTime().getTime() <=
                         strategy.getValidClientDayGap()*24*3600*1000L)) {
                    validClientNum++;
                    if (validClientNum >= minClientNum) {
                        return true;
                    }
                }
            }
            return validClientNum >= minClientNum;
        }
    }
}
