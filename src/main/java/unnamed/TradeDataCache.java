/*
 * Process-wide static state filled by the startup loaders and later updates: instrument type
 * trees, language pack, server time zone, client configs by key, and on/off key sets. It also
 * holds per-account fund shares and deposits as two-level maps, account to fund ID to item, plus a
 * de-duplicated list of settled CFDs. Each per-account map and key set is guarded by locking on
 * that collection itself. isTradable combines the global quote flag, the system close status and
 * the disabled-key set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;

import jedi.v7.comm.datastruct.DB.AccountFundDeposit;
import jedi.v7.comm.datastruct.DB.FundAccountShares;
import jedi.v7.comm.datastruct.DB.InstTypeTree;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.comm.datastruct.DB.TSettled4CFD;
import jedi.v7.ctrl.comm.LangPack;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 
 * 保存账户相关的金额数据等客户端缓存
 *
 */
public class TradeDataCache {
	
	/**
	 * Returned by getDocState. isTradable instead calls the static QuoteHelper.isEnabled.
	 */
	private static QuoteHelper docState = new QuoteHelper();
	private static HashSet enabledKeys = new HashSet();
	private static HashSet disabledKeys = new HashSet();
	
	/**
	 * These start as an empty array and an empty LangPack, but initTypeTreeLangAndZone can replace
	 * them with null.
	 */
	private static InstTypeTree[] instTypeTrees = new InstTypeTree[0];
	private static LangPack langPack = new LangPack();
	private static HashMap clientConfigs = new HashMap();
	private static TimeZone serverTimeZone;
	
	//账户的持仓的资金份额:accountid -> fundid -> 
	private static HashMap 	fundAccountShares = new HashMap();
	//账户的投入资金:assountid -> fundid ->
	private static HashMap 	accountFundDeposits = new HashMap();
	/**
	 * Settled CFDs in arrival order. settledCfdIndex maps "ticket_splitno" to the stored entry and
	 * prevents duplicates.
	 */
	private static ArrayList settledCfds = new ArrayList();
	private static HashMap 	settledCfdIndex = new HashMap();
	
	/**
	 * Hands out the cached list itself, so anything a caller changes in it changes the cache.
	 */
	public static ArrayList getSettledCfds() {
		return settledCfds;
	}
	
	public static void addSettledCfds(TSettled4CFD[] cfds)
	{
		for(TSettled4CFD cfd:cfds)
		{
			// For example, ticket 1001 with split 2 gives key "1001_2". A later CFD with that key
			// is skipped, and the first copy stays in place.
			if(!settledCfdIndex.containsKey(cfd.getTicket()+"_"+cfd.getSplitno()))
			{
				settledCfdIndex.put(cfd.getTicket()+"_"+cfd.getSplitno(),cfd);
				settledCfds.add(cfd);
			}
		}
	}
	
	
	
	public static TimeZone getServerTimeZone() {
		return serverTimeZone;
	}
	public static void setServerTimeZone(TimeZone serverTimeZone) {
		TradeDataCache.serverTimeZone = serverTimeZone;
	}
	public static InstTypeTree[] getInstTypeTrees() {
		return instTypeTrees;
	}
	public static void setInstTypeTrees(InstTypeTree[] instTypeTrees) {
		TradeDataCache.instTypeTrees = instTypeTrees;
	}
	public static LangPack getLangPack() {
		return langPack;
	}
	public static void setLangPack(LangPack langPack) {
		TradeDataCache.langPack = langPack;
	}
	/**
	 * A null array is ignored. Entries are added or overwritten by key and never cleared, so
	 * configs from earlier loads remain.
	 */
	public static void loadClientConfigs(OtherClientConfig configs[])
	{
		if(configs==null)
		{
			return;
		}
		for(int i=0;i<configs.length;i++)
		{
			OtherClientConfig config = configs[i];
			clientConfigs.put(config.getKey(),config);
		}
	}
	public static OtherClientConfig getClientConfig(String key)
	{
		return (OtherClientConfig)clientConfigs.get(key);
	}
	
	private TradeDataCache()
	{
		
	}
	
	public static QuoteHelper getDocState() {
		return docState;
	}
	
	/**
	 * True only when all three checks pass. For example, quoting enabled, close status 1 and a key
	 * not in disabledKeys gives true, while close status 0 gives false. enabledKeys is not
	 * consulted here.
	 */
	public static boolean isTradable(String key)
	{
		if (!QuoteHelper.isEnabled())
			return false;
		if(TradeConfigCache.getInstance().getSystemConfig().getCloseStatus()!=1)
		{
			return false;
		}
		synchronized (disabledKeys) {
			if(disabledKeys.contains(key))
			{
				return false;
			}
		}
		return true;
	}
	
	public static boolean isEnabledKey(String key)
	{
		return enabledKeys.contains(key);
	}
	
	/**
	 * The set is cleared before the loop, so a null array throws with the set left empty.
	 */
	public static void setEnabledKeys(String keys[])
	{
		synchronized (enabledKeys) {
			enabledKeys.clear();
			for(int i=0;i<keys.length;i++)
			{
				enabledKeys.add(keys[i]);
			}
		}
		
	}
	
	public static void setDisabledKeys(String keys[])
	{
		synchronized (disabledKeys) {
			disabledKeys.clear();
			for(int i=0;i<keys.length;i++)
			{
				disabledKeys.add(keys[i]);
			}
		}
		
	}
	/**
	 * Discards every account's shares, then regroups the new items by account and fund ID. A later
	 * item with the same account and fund replaces an earlier one.
	 */
	public static void setFundAccountShares(FundAccountShares ficaShares[])
	{
		synchronized (fundAccountShares) {
			fundAccountShares.clear();
			for(FundAccountShares item:ficaShares)
			{
				HashMap map = (HashMap)fundAccountShares.get(item.getAccount());
				if(map==null)
				{
					map = new HashMap();
					fundAccountShares.put(item.getAccount(),map);
				}
				map.put(item.getFundid(),item);
			}
		}
	}
	
	/**
	 * Rebuilds only this account's map and skips items of other accounts. For example, account 5
	 * given items for accounts 5 and 7 keeps only the item for 5.
	 */
	public static void refreshFundAccountShares(long account,FundAccountShares ficaShares[])
	{
		synchronized (fundAccountShares) {
			HashMap map = (HashMap)fundAccountShares.get(account);
			if(map==null)
			{
				map = new HashMap();
				fundAccountShares.put(account,map);
			}
			else
			{
				map.clear();
			}
			for(FundAccountShares item:ficaShares)
			{
				if(item.getAccount()!=account)
					continue;
				map.put(item.getFundid(),item);
			}
		}
	}
	
	public static void putFundAccountShares(FundAccountShares fas)
	{
		synchronized (fundAccountShares) {
			HashMap map = (HashMap)fundAccountShares.get(fas.getAccount());
			if(map==null)
			{
				map = new HashMap();
				fundAccountShares.put(fas.getAccount(),map);
			}
			map.put(fas.getFundid(),fas);
		}
	}
	
	/**
	 * Takes the fund ID first and the account second. An unknown account is ignored.
	 */
	public static void removeFundAccountShares(long fundid,long account)
	{
		synchronized (fundAccountShares) {
			HashMap map = (HashMap)fundAccountShares.get(account);
			if(map!=null)
				map.remove(fundid);
		}
	}
	
	
	/**
	 * Returns a new array in HashMap order, or an empty array for an unknown account.
	 */
	public static FundAccountShares[] getFundAccountSharesByAccount(long account)
	{
		synchronized (fundAccountShares) {
			HashMap map = (HashMap)fundAccountShares.get(account);
			if(map==null)
			{
				return new FundAccountShares[0];
			}
			return (FundAccountShares[])map.values().toArray(new FundAccountShares[0]);
		}
	}
	
	public static FundAccountShares getFundAccountShare(long fundid,long account)
	{
		synchronized (fundAccountShares) {
			HashMap map = (HashMap)fundAccountShares.get(account);
			if(map==null)
			{
				return null;
			}
			return (FundAccountShares)map.get(fundid);
		}
	}
	
	/**
	 * Same replace-all, refresh-one, put and remove pattern as the fund shares, applied to
	 * deposits.
	 */
	public static void setAccountFundDeposits(AccountFundDeposit accountFundDeposits[])
	{
		synchronized (TradeDataCache.accountFundDeposits) {
			TradeDataCache.accountFundDeposits.clear();
			for(AccountFundDeposit item:accountFundDeposits)
			{
				HashMap fundDepositMap = (HashMap)TradeDataCache.accountFundDeposits.get(item.getAccount());
				if(fundDepositMap==null)
				{
					fundDepositMap = new HashMap();
					TradeDataCache.accountFundDeposits.put(item.getAccount(),fundDepositMap);
				}
				fundDepositMap.put(item.getFundid(),item);
			}
		}
	}
	
	public static void refreshAccountFundDeposits(long account,AccountFundDeposit accountFundDeposits[])
	{
		synchronized (TradeDataCache.accountFundDeposits) {
			HashMap fundDepositMap = (HashMap)TradeDataCache.accountFundDeposits.get(account);
			if(fundDepositMap==null)
			{
				fundDepositMap = new HashMap();
				TradeDataCache.accountFundDeposits.put(account,fundDepositMap);
			}
			else
			{
				fundDepositMap.clear();
			}
			for(AccountFundDeposit item:accountFundDeposits)
			{
				if(item.getAccount()!=account)
					continue;
				fundDepositMap.put(item.getFundid(),item);
			}
		}
	}
	
	public static void putAccountFundDeposit(AccountFundDeposit acd)
	{
		synchronized (TradeDataCache.accountFundDeposits) {
			HashMap fundDepositMap = (HashMap)TradeDataCache.accountFundDeposits.get(acd.getAccount());
			if(fundDepositMap==null)
			{
				fundDepositMap = new HashMap();
				TradeDataCache.accountFundDeposits.put(acd.getAccount(),fundDepositMap);
			}
			fundDepositMap.put(acd.getFundid(),acd);
		}
	}
	
	public static void removeAccountFundDeposit(long fundid,long account)
	{
		synchronized (TradeDataCache.accountFundDeposits) {
			HashMap fundDepositMap = (HashMap)TradeDataCache.accountFundDeposits.get(account);
			if(fundDepositMap!=null)
			{
				fundDepositMap.remove(fundid);
			}
		}
	}
	
	public static AccountFundDeposit[] getAccountFundDeposits(long accountid)
	{
		synchronized (TradeDataCache.accountFundDeposits) {	
			HashMap fundDepositMap= 	
			(HashMap)TradeDataCache.accountFundDeposits.get(accountid);
			if(fundDepositMap==null)
			{
				return new AccountFundDeposit[0];
			}
			return (AccountFundDeposit[])fundDepositMap.values().toArray(new AccountFundDeposit[0]);
		}
	}
	
	public static AccountFundDeposit getAccountFundDeposit(long fundid,long accountid)
	{
		synchronized (TradeDataCache.accountFundDeposits) {	
			HashMap fundDepositMap= 	
			(HashMap)TradeDataCache.accountFundDeposits.get(accountid);
			if(fundDepositMap==null)
			{
				return null;
			}
			return (AccountFundDeposit)fundDepositMap.get(fundid);
		}
	}
	
	/**
	 * Matches the two names in either order. For example, ("A","B") also finds an instrument whose
	 * merchandise is "B" and whose currency is "A". It returns the first match in registry order,
	 * or null if none matches.
	 */
	public static Instrument findInstrument(String merchandiseName,String currencyName)
	{
		InstrumentRegistry manager = InstrumentRegistry.getInstance();
		for(Instrument item:manager.getInstruments())
		{
			if((item.getMerchandiseName().equals(merchandiseName)&&item.getCurrencyName().equals(currencyName))
					||(item.getMerchandiseName().equals(currencyName)&&item.getCurrencyName().equals(merchandiseName)))
			{
				return  item;
			}
		}
		return null;
	}

}
