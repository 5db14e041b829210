/*
 * Loads the client's startup data from the trade server in a fixed order and hands each reply to
 * the in-memory caches and registries. initDocs runs five steps in turn: type tree, language pack
 * and time zone; client configs; trade parameters; user data; then one detail request per account.
 * It stops at the first step that returns false. Only when every step succeeds does it enable
 * quoting, print the step timings and post the doc-inited event. The first two steps send a digest
 * of a copy cached on disk, and write fresh data back only when the server forces renewal. Each
 * request reports 0 before sending, 1 on success and -1 on failure to the load monitor.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.InstTypeTree;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.ctrl.comm.IPOP.ConfigHasher;
import jedi.v7.ctrl.comm.IPOP.IP_CTRL2001;
import jedi.v7.ctrl.comm.IPOP.IP_CTRL2002;
import jedi.v7.ctrl.comm.IPOP.OP_CTRL2001;
import jedi.v7.ctrl.comm.IPOP.OP_CTRL2002;
import jedi.v7.ctrl.comm.LangPack;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5030;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5040;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5041;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5030;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5040;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5041;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class DataInitializer
{

    /**
     * Eager singleton: the constructor is private, so getInstance is the only way to reach this
     * object.
     */
    private static DataInitializer instance = new DataInitializer();

    private DataInitializer()
    {
    }

    public static DataInitializer getInstance()
    {
        return instance;
    }

    /**
     * Any failing step returns false at once. Data stored by earlier steps stays in the caches.
     * The t0..t6 stamps give one duration per step in milliseconds.
     */
    public boolean initDocs(Locale locale, String infoCenterKeys[])
    {
        long t0 = System.currentTimeMillis();
        if (!initTypeTreeLangAndZone(locale))
        {
            return false;
        }
        long t1 = System.currentTimeMillis();

        if (!initClientConfigs(infoCenterKeys, locale))
        {
            return false;
        }
        long t2 = System.currentTimeMillis();

        if (!initTradeDocs())
        {
            return false;
        }
        long t3 = System.currentTimeMillis();

        //用户的帐户金额等信息
        if (!initUserData(ConfigManager.getLoginName()))
        {
            return false;
        }
        long t4 = System.currentTimeMillis();

        AccountStore ases[] = AccountRegistry.getInstance().getAccounts();
        // Each account in the registry at this point gets its own detail request. If one fails,
        // the remaining accounts are not loaded.
        for (int i = 0; i < ases.length; i++)
        {
            AccountStore account = ases[i];
            if (!initAccountDetails(account.getAccountID()))
            {
                return false;
            }
        }
        long t5 = System.currentTimeMillis();

        // Quoting is switched on only after all accounts are loaded. During this run
        // initAccountDetails therefore skips its forced account scan, and isTradable keeps
        // returning false until this line.
        QuoteHelper.setEnabled(true);
        long t6 = System.currentTimeMillis();
        // Prints six comma-separated durations, one per step. For example, steps taking 12, 40,
        // 300, 55, 80 and 1 ms print "CSTS initDoc 12,40,300,55,80,1".
        System.out.println("CSTS initDoc " + (t1 - t0) + "," + (t2 - t1) + "," + (t3 - t2) + "," + (t4 - t3) + "," + (t5 - t4) + "," + (t6 - t5));
        EventBus.getInstance().post(new AppEvent("NAME_ON_DOC_INITED"));
        return true;
    }

    /**
     * Repeats only the user-data and per-account steps of initDocs. It does not reload documents,
     * change the quote flag, print timings or post the doc-inited event.
     */
    public boolean initAccountStores()
    {
        //用户的帐户金额等信息
        if (!initUserData(ConfigManager.getLoginName()))
        {
            return false;
        }
        AccountStore ases[] =
            AccountRegistry.getInstance().getAccounts();
        for (int i = 0; i < ases.length; i++)
        {
            AccountStore account = ases[i];
            if (!initAccountDetails(account.getAccountID()))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * The cached copy on disk is a HashMap under one file key, holding the tree, language pack and
     * time zone under three sub-keys. Its digest tells the server which state the client already
     * has.
     */
    public boolean initTypeTreeLangAndZone(Locale locale)
    {
        String key = "ITNAL";
        String k_tree = "Tree";
        String k_langpack = "Pack";
        String k_zone = "TZ";
        Object cached = RuntimeFileStore.readRuntimeObject(key);
        IP_CTRL2001 ctrl2001 = new IP_CTRL2001();
        InstTypeTree itts[] = null;
        LangPack langPack = null;
        TimeZone tz = null;
        try
        {
            // A missing file or an object that is not a HashMap sends an empty digest. If the
            // server then does not force renewal, the three values stay null and null is stored in
            // TradeDataCache.
            if (cached == null || !(cached instanceof HashMap))
            {
                ctrl2001.setDigist(new byte[0]);
            }
            else
            {
                HashMap map = (HashMap) cached;
                itts = (InstTypeTree[]) map.get(k_tree);
                langPack = (LangPack) map.get(k_langpack);
                tz = (TimeZone) map.get(k_zone);
                byte digist[] = ConfigHasher.digestState(tz, itts, langPack);
                ctrl2001.setDigist(digist);
            }
        }
        catch (Exception e)
        {
            ctrl2001.setDigist(new byte[0]);
        }

        ctrl2001.setLocale(locale);
        OPFather opFather = TradeConnection2.getInstance().send(ctrl2001);
        if (!opFather.isSucceed())
        {
            // The failure is reported on the doc load state, although this step never set that
            // state to 0.
            ListenerRegistry3.getLoadMonitor().setDocLoadState(-1);
            return false;
        }
        OP_CTRL2001 op2001 = (OP_CTRL2001) opFather;
        // Only a forced renewal replaces the values and rewrites the cache file. Otherwise the
        // values read from disk are published unchanged.
        if (op2001.isForceToReNew())
        {
            itts = op2001.getTree();
            langPack = op2001.getLangPack();
            tz = op2001.getServerTimeZone();
            HashMap map = new HashMap();
            map.put(k_tree, itts);
            map.put(k_langpack, langPack);
            map.put(k_zone, tz);
            RuntimeFileStore.writeRuntimeObject(key, map);
        }
        TradeDataCache.setInstTypeTrees(itts);
        TradeDataCache.setLangPack(langPack);
        TradeDataCache.setServerTimeZone(tz);
        return true;
    }

    /**
     * Same digest-and-renew scheme as initTypeTreeLangAndZone, but the cache holds a bare
     * OtherClientConfig array. The requested keys and the locale travel with the digest.
     */
    public boolean initClientConfigs(String keys[], Locale locale)
    {
        String key = "OCC";
        Object cached = RuntimeFileStore.readRuntimeObject(key);
        OtherClientConfig[] configs = null;
        IP_CTRL2002 ctrl2002 = new IP_CTRL2002();
        try
        {
            if (cached == null || !(cached instanceof OtherClientConfig[]))
            {
                ctrl2002.setDigist(new byte[0]);
            }
            else
            {
                configs = (OtherClientConfig[]) cached;
                byte[] digist = ConfigHasher.digestConfigs(configs);
                ctrl2002.setDigist(digist);
            }
        }
        catch (Exception e)
        {
            ctrl2002.setDigist(new byte[0]);
        }
        ctrl2002.addKey(keys);
        ctrl2002.setLocale(locale);
        OPFather opFather = TradeConnection2.getInstance().send(ctrl2002);
        if (!opFather.isSucceed())
        {
            ListenerRegistry3.getLoadMonitor().setDocLoadState(-1);
            return false;
        }
        OP_CTRL2002 op2002 = (OP_CTRL2002) opFather;
        if (op2002.isForceToReNew())
        {
            configs = op2002.getOtherClientConfigVec();
            RuntimeFileStore.writeRuntimeObject(key, configs);
        }
        // With no usable cache and no forced renewal, configs is null here. loadClientConfigs then
        // leaves the existing entries untouched.
        TradeDataCache.loadClientConfigs(configs);
        return true;
    }

    /**
     * Uses no local cache: the trade parameters, currencies, instrument types, instruments and
     * rate gaps are fetched on every call. They are loaded in that order, before the doc state is
     * set to 1.
     */
    public boolean initTradeDocs()
    {
        ListenerRegistry3.getLoadMonitor().setDocLoadState(0);
        //基本的交易参数
        IP_TRADESERV5030 ip5030 = new IP_TRADESERV5030();
        OPFather father = TradeConnection2.getInstance().send(ip5030);
        if (!father.isSucceed())
        {
            ListenerRegistry3.getLoadMonitor().setDocLoadState(-1);
            return false;
        }
        OP_TRADESERV5030 op5030 = (OP_TRADESERV5030) father;
        TradeConfigCache.getInstance().setCurrencies(op5030.getBasicCurrencyVec());
        TradeConfigCache.getInstance().setSystemConfig(op5030.getSystemConfig());
        InstrumentRegistry.getInstance().loadInstrumentTypes(op5030.getInstrumentTypeVec());
        InstrumentRegistry.getInstance().loadInstruments(op5030.getInstrumentVec());
        InstrumentRegistry.getInstance().loadRateGaps(op5030.getBatchRateGapVec());
        ListenerRegistry3.getLoadMonitor().setDocLoadState(1);
        return true;
    }

    public boolean initUserData(String loginName)
    {
        // The spread cache is cleared before the request, so it stays empty even when the request
        // fails.
        SpreadCache.invalidateAll();
        ListenerRegistry3.getLoadMonitor().setUserLoadState(0);
        IP_TRADESERV5040 ip5040 = new IP_TRADESERV5040();
        ip5040.setUserName(loginName);
        OPFather father = TradeConnection2.getInstance().send(ip5040);
        if (!father.isSucceed())
        {
            ListenerRegistry3.getLoadMonitor().setUserLoadState(-1);
            return false;
        }
        OP_TRADESERV5040 op5040 = (OP_TRADESERV5040) father;
        AccountRegistry.getInstance().putGroups(op5040.getGroupConfigVec());
        AccountRegistry.getInstance().putLogin(op5040.getUserLogin());
        AccountRegistry.getInstance().putStrategies(op5040.getAccountStrategyVec());
        InstrumentRegistry.getInstance().loadGroupCfgs(op5040.getInstrumentGroupCfgVec());
        InstrumentRegistry.getInstance().loadAccountCfgs(op5040.getInstrumentAccountCfgVec());
        ListenerRegistry3.getLoadMonitor().setUserLoadState(1);
        return true;
    }

    /**
     * Stores the account's money accounts, trades and orders under its ID. It then notifies
     * listeners in this order: money change, trade-changed event, trade change, order change.
     */
    public boolean initAccountDetails(long account)
    {
        ListenerRegistry3.getLoadMonitor().setAccountLoadState(0);
        //具体的资金信息
        IP_TRADESERV5041 ip5041 = new IP_TRADESERV5041();
        ip5041.setAccountID(account);
        OPFather father = TradeConnection2.getInstance().send(ip5041);
        if (!father.isSucceed())
        {
            ListenerRegistry3.getLoadMonitor().setAccountLoadState(-1);
            return false;
        }
        OP_TRADESERV5041 op5041 = (OP_TRADESERV5041) father;
        AccountRegistry.getInstance()
            .setMoneyAccounts(Long.valueOf(account), op5041.getMoneyAccountVec());
        AccountRegistry.getInstance().setTrades(Long.valueOf(account), op5041.getTrade4CFDVec());
        AccountRegistry.getInstance().setOrders(Long.valueOf(account), op5041.getOrder4CFDVec());

        // The forced scan runs only while quoting is enabled. Any exception is printed and
        // swallowed, so the load state still becomes 1 and listeners are still notified.
        if (QuoteHelper.isEnabled())
        {
            try
            {
                AccountStore ab = AccountRegistry.getInstance().getAccount(new Long(account));
                AccountCalculator.scanAccountForce(ab, true);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        ListenerRegistry3.getLoadMonitor().setAccountLoadState(1);
        ListenerRegistry3.getTradeListener().onMoneyAccountChanged(new Long(account));

        // 触发交易消息事件
        EventBus.getInstance().post(new AppEvent("DATA_ON_TRADE_CHANGED", Long.valueOf(account), true, ""));

        ListenerRegistry3.getTradeListener().onTradeChanged(new Long(account));
        ListenerRegistry3.getTradeListener().onOrderChanged(new Long(account));
        return true;
    }

}
