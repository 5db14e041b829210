// Stand-in for the trade server (MTP4-TRADESERVER): accounts, orders and positions kept in memory and worked on every tick.
package standin.trade;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.crypto.SignatureCrypto;
import jedi.v7.comm.datastruct.DB.AccountBasic;
import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.InstTypeTree;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.InstrumentType;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.comm.datastruct.DB.MarginCall;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.comm.datastruct.DB.SystemConfig;
import jedi.v7.comm.datastruct.DB.TOrderHis4CFD;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TSettled4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.report.server.struct.MoneyAccountStreamDetails;
import jedi.v7.trade.comm.infor.Info_TRADESERV1006;
import jedi.v7.trade.comm.infor.Info_TRADESERV1010;
import jedi.v7.trade.comm.infor.Info_TRADESERV1011;
import jedi.v7.trade.comm.infor.Info_TRADESERV1012;
import jedi.v7.trade.comm.infor.Info_TRADESERV1013;
import jedi.v7.trade.comm.infor.Info_TRADESERV1015;
import jedi.v7.trade.service.doc.instrument.CrossCurrency;
import jedi.v7.trade.service.doc.instrument.InstrumentDoc;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import jedi.v7.trade.service.doc.instrument.PriceSnapshot;
import unnamed.TradeConfigCache;

/**
 * The books of the trade stand-in. Every method that reads or changes them holds the state's lock;
 * the pushes a change causes (infos, news) are sent after the lock is left, through the
 * {@link Pusher} set on the state. Profit and loss and margins are worked out with the project's
 * PriceSnapshot (deal prices with the group's spread) and CrossCurrency (into the account's
 * currency), whose instruments and quotes this state loads into the project's InstrumentRegistry.
 */
public class TradeState
{
	/** Fund stream types (MoneyAccountStreamDetails.type). */
	public static final int STREAM_TRADE = 1;
	public static final int STREAM_DEPOSIT = 2;
	public static final int STREAM_WITHDRAW = 3;

	/** Settled trade reasons (TSettled4CFD.reason). */
	public static final int CLOSE_BY_CLIENT = 0;
	public static final int CLOSE_BY_ORDER = 1;
	public static final int CLOSE_BY_LIQUIDATION = 2;

	/** Order types: entry (stop or limit) and the stop/limit attached to a position. */
	public static final int ORDER_ENTRY = 2;
	public static final int ORDER_POSITION = 4;

	/** tradeOperateID of the pushes made by ticks (an order reached, a liquidation). */
	public static final String OPERATE_ORDER_FILLED = "TRADESERV5202";

	/**
	 * Sends what the state pushes to the clients.
	 */
	public interface Pusher
	{
		void pushInfo(InforFather info);

		void pushNews(SimpleNewsNode news);
	}

	/**
	 * A login with its accounts, messages and price warnings.
	 */
	static class UserBook
	{
		UserLogin login;
		String passwordDigest;
		List<Long> accounts = new ArrayList<Long>();
		List<MessageToAccount> messages = new ArrayList<MessageToAccount>();
		List<PriceWarning> warnings = new ArrayList<PriceWarning>();
		List<String[]> leftWords = new ArrayList<String[]>();
	}

	/**
	 * An account with its money accounts, positions, orders and history.
	 */
	static class AccountBook
	{
		AccountStrategy strategy;
		Map<String, MoneyAccount> money = new LinkedHashMap<String, MoneyAccount>();
		List<TTrade4CFD> trades = new ArrayList<TTrade4CFD>();
		List<TOrders4CFD> orders = new ArrayList<TOrders4CFD>();
		List<TSettled4CFD> settled = new ArrayList<TSettled4CFD>();
		List<TOrderHis4CFD> history = new ArrayList<TOrderHis4CFD>();
		List<MoneyAccountStreamDetails> stream = new ArrayList<MoneyAccountStreamDetails>();
		/** 0 safe, 1 margin call told */
		int marginState;
	}

	/**
	 * A refused request: its error code goes into the answer.
	 */
	public static class TradeException extends Exception
	{
		private static final long serialVersionUID = 1L;
		private final String code;

		public TradeException(String code, String message)
		{
			super(message);
			this.code = code;
		}

		public String getCode()
		{
			return this.code;
		}
	}

	private final Map<String, Instrument> instruments = new LinkedHashMap<String, Instrument>();
	private final Map<String, String> instrumentNames = new HashMap<String, String>();
	private final Map<String, InstrumentType> types = new LinkedHashMap<String, InstrumentType>();
	private final Map<String, BasicCurrency> currencies = new LinkedHashMap<String, BasicCurrency>();
	private final Map<String, GroupConfig> groups = new LinkedHashMap<String, GroupConfig>();
	private final Map<String, List<InstrumentsGroupCfg>> groupCfgs = new HashMap<String, List<InstrumentsGroupCfg>>();
	private final Map<String, UserBook> users = new LinkedHashMap<String, UserBook>();
	private final Map<Long, AccountBook> accounts = new LinkedHashMap<Long, AccountBook>();
	private final Map<String, QuoteData> quotes = new HashMap<String, QuoteData>();
	private final Map<String, double[]> dayRanges = new HashMap<String, double[]>();
	private final Map<String, Long> newsTimes = new HashMap<String, Long>();
	private final List<OtherClientConfig> clientConfigs = new ArrayList<OtherClientConfig>();
	private final Map<String, String> onlineUsers = new LinkedHashMap<String, String>();
	private final SystemConfig systemConfig = new SystemConfig();
	private final String[] accountCurrencies;
	private final TimeZone timeZone;
	private long nextTicket;
	private long nextOrder;
	private long nextGuid = 1;
	private Pusher pusher;
	private final List<Object> pending = new ArrayList<Object>();

	public TradeState(String[] accountCurrencies, TimeZone timeZone, String tradeDay, long firstTicket, long firstOrder)
	{
		this.accountCurrencies = accountCurrencies;
		this.timeZone = timeZone;
		this.nextTicket = firstTicket;
		this.nextOrder = firstOrder;
		if (tradeDay == null || tradeDay.isEmpty())
		{
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			format.setTimeZone(timeZone);
			tradeDay = format.format(new Date());
		}
		this.systemConfig.setTradeDay(tradeDay);
		this.systemConfig.setCloseStatus(1);
		this.systemConfig.setIsTradeable(1);
		this.systemConfig.setMarginType(0);
		this.systemConfig.setIsMarginUsedIncludeComm(0);
		this.systemConfig.setHedgedMarginScale(1);
		this.systemConfig.setBatchCurrency(accountCurrencies[0]);
		this.systemConfig.setOpenTimeInMil(0);
		this.systemConfig.setCloseTimeInMil(24 * 3600 * 1000);
		for (String currency : accountCurrencies)
		{
			addCurrency(currency, 1);
		}
	}

	public synchronized void setPusher(Pusher pusher)
	{
		this.pusher = pusher;
	}

	// ------------------------------------------------------------------ data loading

	private void addCurrency(String name, int accountCurrency)
	{
		if (this.currencies.containsKey(name))
		{
			return;
		}
		BasicCurrency currency = new BasicCurrency();
		currency.setCurrencyName(name);
		currency.setShortName(name);
		currency.setDigit(2);
		currency.setCanBeAccountCurrency(accountCurrency);
		this.currencies.put(name, currency);
	}

	public synchronized void addInstrument(String name, String type, String base, String currency, int digits,
			double amountPerLot, double minLots, int maxLots, double openMargin, double marginCall1,
			double marginCall2, double liquidation, String displayName)
	{
		Instrument inst = new Instrument();
		inst.setInstrument(name);
		inst.setInstrumentType(type);
		inst.setSubType(type);
		inst.setMerchandiseName(base);
		inst.setCurrencyName(currency);
		inst.setTreeNodeName(type);
		inst.setSecType("Forex".equalsIgnoreCase(type) ? "CASH" : "CFD");
		inst.setSort(this.instruments.size());
		inst.setIsVisable(1);
		inst.setIsHot(1);
		inst.setDigits(digits);
		inst.setMinLots(minLots);
		inst.setMaxLots(maxLots);
		inst.setMinUptradeLots(minLots);
		inst.setAmountPerLot(amountPerLot);
		inst.setMoveStopMinGap(10);
		inst.setCommCaculateStyle(0);
		inst.setMarginType(0);
		inst.setOpenMarginPercentage(openMargin);
		inst.setMarginCall1Percentage(marginCall1);
		inst.setMarginCall2Percentage(marginCall2);
		inst.setLiquidationMarginPercentage(liquidation);
		inst.setAutoMkt(1);
		inst.setAutoLim(1);
		inst.setAutoStop(1);
		inst.setMktTradeable(1);
		inst.setTradeable(1);
		inst.setPriceValidTimeGap(60);
		this.instruments.put(name, inst);
		this.instrumentNames.put(name, displayName);
		if (!this.types.containsKey(type))
		{
			InstrumentType instrumentType = new InstrumentType();
			instrumentType.setInstrumentType(type);
			instrumentType.setIsStickedWithSystem(1);
			instrumentType.setIsClosed(0);
			this.types.put(type, instrumentType);
		}
		if ("CASH".equals(inst.getSecType()))
		{
			addCurrency(base, 0);
		}
		addCurrency(currency, 0);
	}

	public synchronized void addGroup(String name, String description, double spreadPips, double openMargin,
			double marginCall1, double marginCall2, double liquidation)
	{
		GroupConfig group = new GroupConfig();
		group.setGroupName(name);
		group.setDescription(description);
		group.setIsTradeable(1);
		group.setMargin2Partion(0);
		group.setIsFloatMargin2(0);
		this.groups.put(name, group);
		List<InstrumentsGroupCfg> cfgs = new ArrayList<InstrumentsGroupCfg>();
		for (Instrument inst : this.instruments.values())
		{
			InstrumentsGroupCfg cfg = new InstrumentsGroupCfg();
			cfg.setGroupName(name);
			cfg.setInstrument(inst.getInstrument());
			cfg.setIsVisable(1);
			cfg.setTradeable(1);
			cfg.setMktTradeable(1);
			cfg.setAutoMkt(1);
			cfg.setAutoLim(1);
			cfg.setAutoStop(1);
			cfg.setMinLots(inst.getMinLots());
			cfg.setMaxLots(inst.getMaxLots());
			cfg.setSpread2Add(spreadPips);
			cfg.setOpenMarginPercentage(openMargin);
			cfg.setMarginCall1Percentage(marginCall1);
			cfg.setMarginCall2Percentage(marginCall2);
			cfg.setLiquidationMarginPercentage(liquidation);
			cfgs.add(cfg);
		}
		this.groupCfgs.put(name, cfgs);
		InstrumentRegistry.getInstance().replaceGroupCfgs(name, cfgs.toArray(new InstrumentsGroupCfg[0]));
	}

	/**
	 * Adds an account of a login (made when the login is new) with its opening balance in the
	 * account's currency; an account that exists already the login holds beside its owner.
	 */
	public synchronized void addAccount(String aeid, String passwordDigest, String realName, long account,
			String group, String currency, double balance)
	{
		UserBook user = this.users.get(aeid);
		if (user == null)
		{
			user = new UserBook();
			user.login = new UserLogin();
			user.login.setAeid(aeid);
			user.login.setRealName(realName);
			user.passwordDigest = passwordDigest;
			this.users.put(aeid, user);
		}
		if (this.accounts.containsKey(account))
		{
			user.accounts.add(account);
			return;
		}
		AccountBook book = new AccountBook();
		book.strategy = new AccountStrategy();
		book.strategy.setAccount(account);
		book.strategy.setAeid(aeid);
		book.strategy.setGroupName(group);
		book.strategy.setBasicCurrency(currency);
		book.strategy.setIsDead(0);
		book.strategy.setIsTradeable(1);
		book.strategy.setIsUptrade(0);
		book.strategy.setOpenTradeDay(this.systemConfig.getTradeDay());
		moneyAccount(book, currency).setBeginBalance(balance);
		for (Instrument inst : this.instruments.values())
		{
			moneyAccount(book, inst.getCurrencyName());
		}
		this.accounts.put(account, book);
		user.accounts.add(account);
	}

	public synchronized void addMessage(String aeid, String title, String content)
	{
		UserBook user = this.users.get(aeid);
		if (user == null)
		{
			return;
		}
		MessageToAccount message = new MessageToAccount();
		message.setGuid(newGuid());
		message.setTitle(title);
		message.setContent(content);
		message.setTime(new Timestamp(System.currentTimeMillis()));
		message.setIsRead(0);
		user.messages.add(message);
	}

	public synchronized void addClientConfig(String key, String value)
	{
		OtherClientConfig config = new OtherClientConfig();
		config.setKey(key);
		config.setValue(value);
		config.setType(3);
		this.clientConfigs.add(config);
	}

	private MoneyAccount moneyAccount(AccountBook book, String currency)
	{
		MoneyAccount money = book.money.get(currency);
		if (money == null)
		{
			money = new MoneyAccount();
			money.setAccount(book.strategy.getAccount());
			money.setCurrencyName(currency);
			book.money.put(currency, money);
		}
		return money;
	}

	/**
	 * Hands the currencies and instruments to the project's registries that PriceSnapshot and
	 * CrossCurrency read (once the instruments are added).
	 */
	synchronized void registerInstruments()
	{
		TradeConfigCache.getInstance().setCurrencies(this.currencies.values().toArray(new BasicCurrency[0]));
		if (TradeConfigCache.getInstance().getSystemConfig() == null)
		{
			TradeConfigCache.getInstance().setSystemConfig(this.systemConfig);
		}
		InstrumentRegistry.getInstance().loadInstrumentTypes(this.types.values().toArray(new InstrumentType[0]));
		InstrumentRegistry.getInstance().loadInstruments(this.instruments.values().toArray(new Instrument[0]));
		InstrumentRegistry.getInstance().refreshCashInstruments();
	}

	private String newGuid()
	{
		return "SI" + System.currentTimeMillis() + "-" + (this.nextGuid++);
	}

	// ------------------------------------------------------------------ reading

	public synchronized Instrument[] getInstruments()
	{
		return this.instruments.values().toArray(new Instrument[0]);
	}

	public synchronized Instrument findInstrument(String name)
	{
		return this.instruments.get(name);
	}

	public synchronized InstrumentType[] getInstrumentTypes()
	{
		return this.types.values().toArray(new InstrumentType[0]);
	}

	public synchronized BasicCurrency[] getCurrencies()
	{
		return this.currencies.values().toArray(new BasicCurrency[0]);
	}

	public synchronized SystemConfig getSystemConfig()
	{
		return this.systemConfig;
	}

	public TimeZone getTimeZone()
	{
		return this.timeZone;
	}

	/**
	 * The instrument type tree: one top node per type.
	 */
	public synchronized InstTypeTree[] getTypeTree()
	{
		List<InstTypeTree> tree = new ArrayList<InstTypeTree>();
		for (InstrumentType type : this.types.values())
		{
			InstTypeTree node = new InstTypeTree();
			node.setTypeName(type.getInstrumentType());
			node.setParentType(null);
			node.setSort(tree.size());
			tree.add(node);
		}
		return tree.toArray(new InstTypeTree[0]);
	}

	public synchronized Map<String, String> getInstrumentNames()
	{
		return new HashMap<String, String>(this.instrumentNames);
	}

	public synchronized OtherClientConfig[] getClientConfigs()
	{
		return this.clientConfigs.toArray(new OtherClientConfig[0]);
	}

	public synchronized UserLogin getLogin(String aeid)
	{
		UserBook user = this.users.get(aeid);
		return user == null ? null : user.login;
	}

	/**
	 * 0 when the digest (SignatureCrypto.digest(password, aeid)) is the login's, -1 for an
	 * unknown login, -2 for a wrong password.
	 */
	public synchronized int checkPassword(String aeid, String passwordDigest)
	{
		UserBook user = aeid == null ? null : this.users.get(aeid);
		if (user == null)
		{
			return -1;
		}
		return user.passwordDigest.equalsIgnoreCase(passwordDigest == null ? "" : passwordDigest) ? 0 : -2;
	}

	/**
	 * Changes a login's password when the old digest is right: 0, else -2 (-1 unknown login).
	 */
	public synchronized int changePassword(String aeid, String oldDigest, String newDigest)
	{
		int result = checkPassword(aeid, oldDigest);
		if (result == 0)
		{
			this.users.get(aeid).passwordDigest = newDigest;
		}
		return result;
	}

	public synchronized long[] getAccountIds(String aeid)
	{
		UserBook user = this.users.get(aeid);
		if (user == null)
		{
			return new long[0];
		}
		long[] ids = new long[user.accounts.size()];
		for (int i = 0; i < ids.length; i++)
		{
			ids[i] = user.accounts.get(i);
		}
		return ids;
	}

	public synchronized AccountBasic[] getAccountBasics(String aeid)
	{
		long[] ids = getAccountIds(aeid);
		AccountBasic[] basics = new AccountBasic[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			AccountStrategy strategy = this.accounts.get(ids[i]).strategy;
			basics[i] = new AccountBasic();
			basics[i].setAccount(ids[i]);
			basics[i].setAeid(strategy.getAeid());
			basics[i].setGroupName(strategy.getGroupName());
		}
		return basics;
	}

	public synchronized AccountStrategy findAccount(long account)
	{
		AccountBook book = this.accounts.get(account);
		return book == null ? null : book.strategy;
	}

	public synchronized AccountStrategy[] getStrategies(String aeid)
	{
		long[] ids = getAccountIds(aeid);
		AccountStrategy[] strategies = new AccountStrategy[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			strategies[i] = this.accounts.get(ids[i]).strategy;
		}
		return strategies;
	}

	/**
	 * The groups of a login's accounts, each once.
	 */
	public synchronized GroupConfig[] getGroups(String aeid)
	{
		Map<String, GroupConfig> found = new LinkedHashMap<String, GroupConfig>();
		for (AccountStrategy strategy : getStrategies(aeid))
		{
			found.put(strategy.getGroupName(), this.groups.get(strategy.getGroupName()));
		}
		return found.values().toArray(new GroupConfig[0]);
	}

	public synchronized InstrumentsGroupCfg[] getGroupCfgs(String aeid)
	{
		List<InstrumentsGroupCfg> cfgs = new ArrayList<InstrumentsGroupCfg>();
		for (GroupConfig group : getGroups(aeid))
		{
			cfgs.addAll(this.groupCfgs.get(group.getGroupName()));
		}
		return cfgs.toArray(new InstrumentsGroupCfg[0]);
	}

	private AccountBook book(long account) throws TradeException
	{
		AccountBook book = this.accounts.get(account);
		if (book == null)
		{
			throw new TradeException("ERR_AccountNotFind", "No account " + account);
		}
		return book;
	}

	/**
	 * The account when it belongs to the login (a null aeid skips that check).
	 */
	private AccountBook book(long account, String aeid) throws TradeException
	{
		AccountBook book = book(account);
		if (aeid != null && !aeid.equals(book.strategy.getAeid()))
		{
			throw new TradeException("ERR_AccountNotFind", "Account " + account + " is not " + aeid + "'s");
		}
		return book;
	}

	public synchronized MoneyAccount[] getMoneyAccounts(long account)
	{
		AccountBook book = this.accounts.get(account);
		return book == null ? new MoneyAccount[0] : book.money.values().toArray(new MoneyAccount[0]);
	}

	public synchronized TTrade4CFD[] getOpenPositions(long account)
	{
		AccountBook book = this.accounts.get(account);
		return book == null ? new TTrade4CFD[0] : book.trades.toArray(new TTrade4CFD[0]);
	}

	public synchronized TOrders4CFD[] getOrders(long account)
	{
		AccountBook book = this.accounts.get(account);
		return book == null ? new TOrders4CFD[0] : book.orders.toArray(new TOrders4CFD[0]);
	}

	public synchronized TSettled4CFD[] getClosedPositions(long account)
	{
		AccountBook book = this.accounts.get(account);
		return book == null ? new TSettled4CFD[0] : book.settled.toArray(new TSettled4CFD[0]);
	}

	public synchronized TOrderHis4CFD[] getOrderHistory(long account)
	{
		AccountBook book = this.accounts.get(account);
		return book == null ? new TOrderHis4CFD[0] : book.history.toArray(new TOrderHis4CFD[0]);
	}

	public synchronized MoneyAccountStreamDetails[] getFundStream(long account)
	{
		AccountBook book = this.accounts.get(account);
		return book == null ? new MoneyAccountStreamDetails[0] : book.stream.toArray(new MoneyAccountStreamDetails[0]);
	}

	/**
	 * The open position of a ticket, in whatever account it is; null when none is open.
	 */
	public synchronized TTrade4CFD findPosition(long ticket)
	{
		for (AccountBook book : this.accounts.values())
		{
			for (TTrade4CFD trade : book.trades)
			{
				if (trade.getTicket() == ticket)
				{
					return trade;
				}
			}
		}
		return null;
	}

	public synchronized QuoteData getQuote(String instrument)
	{
		return this.quotes.get(instrument);
	}

	public synchronized QuoteData[] getQuotes()
	{
		return this.quotes.values().toArray(new QuoteData[0]);
	}

	// ------------------------------------------------------------------ account figures

	/**
	 * The money in the account's currency, without floating P/L.
	 */
	public synchronized double getBalance(long account)
	{
		AccountBook book = this.accounts.get(account);
		return book == null ? 0 : balance(book);
	}

	public synchronized double getEquity(long account)
	{
		AccountBook book = this.accounts.get(account);
		return book == null ? 0 : balance(book) + floatPL(book);
	}

	/**
	 * The margin the open positions take at the opening level, in the account's currency.
	 */
	public synchronized double getUsedMargin(long account)
	{
		AccountBook book = this.accounts.get(account);
		return book == null ? 0 : margin(book, 0, null);
	}

	public synchronized String getCurrency(long account)
	{
		AccountBook book = this.accounts.get(account);
		return book == null ? null : book.strategy.getBasicCurrency();
	}

	private static double total(MoneyAccount money)
	{
		return money.getBeginBalance() + money.getDeposit() + money.getWithdraw() + money.getTransfer()
				+ money.getAdjust() + money.getCharge() + money.getCommision() + money.getOther()
				+ money.getRollover() + money.getTradePL();
	}

	private double convert(String from, double amount, AccountBook book)
	{
		CrossCurrency cross = InstrumentRegistry.getInstance().getCrossCurrency(from, book.strategy.getBasicCurrency());
		if (cross == null)
		{
			throw new IllegalStateException("No instrument links " + from + " and " + book.strategy.getBasicCurrency());
		}
		return cross.convert(amount, Long.valueOf(book.strategy.getAccount()));
	}

	private double balance(AccountBook book)
	{
		double balance = 0;
		for (MoneyAccount money : book.money.values())
		{
			double total = total(money);
			if (total != 0)
			{
				balance += convert(money.getCurrencyName(), total, book);
			}
		}
		return balance;
	}

	/**
	 * The deal prices an account sees now: the last quote with its group's and its own spread
	 * added to the ask. Null when the instrument has no quote yet.
	 */
	private PriceSnapshot snapshot(String instrument, AccountBook book)
	{
		QuoteData quote = this.quotes.get(instrument);
		InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
		if (quote == null || doc == null)
		{
			return null;
		}
		PriceSnapshot snapshot = doc.createSnapshot(quote.getBid(), quote.getAsk());
		snapshot.setGroupSpread(doc.getGroupSpread(book.strategy.getGroupName()));
		snapshot.setAccountSpread(doc.getAccountSpread(Long.valueOf(book.strategy.getAccount())));
		return snapshot;
	}

	/**
	 * Profit of closing lots of a trade at the snapshot, in the account's currency.
	 */
	private double profit(TTrade4CFD trade, double lots, PriceSnapshot snapshot, AccountBook book)
	{
		Instrument inst = this.instruments.get(trade.getInstrument());
		double pl = snapshot.calcFloatPL(lots * inst.getAmountPerLot(), trade.getOpenPrice(), trade.getBuySell());
		return convert(inst.getCurrencyName(), pl, book);
	}

	private double floatPL(AccountBook book)
	{
		double pl = 0;
		for (TTrade4CFD trade : book.trades)
		{
			PriceSnapshot snapshot = snapshot(trade.getInstrument(), book);
			if (snapshot != null)
			{
				pl += profit(trade, trade.getLots(), snapshot, book);
			}
		}
		return pl;
	}

	/**
	 * The level of margin (0 open, 1 margin call 1, 2 margin call 2, 3 liquidation) as a fraction
	 * of a position's value: the group's when set (not below 0), else the instrument's.
	 */
	private double level(String group, Instrument inst, int level)
	{
		List<InstrumentsGroupCfg> cfgs = this.groupCfgs.get(group);
		if (cfgs != null)
		{
			for (InstrumentsGroupCfg cfg : cfgs)
			{
				if (cfg.getInstrument().equals(inst.getInstrument()))
				{
					double value = level == 0 ? cfg.getOpenMarginPercentage() : level == 1 ? cfg.getMarginCall1Percentage()
							: level == 2 ? cfg.getMarginCall2Percentage() : cfg.getLiquidationMarginPercentage();
					if (value >= 0)
					{
						return value;
					}
				}
			}
		}
		return level == 0 ? inst.getOpenMarginPercentage() : level == 1 ? inst.getMarginCall1Percentage()
				: level == 2 ? inst.getMarginCall2Percentage() : inst.getLiquidationMarginPercentage();
	}

	/**
	 * Margin of lots of an instrument at the price of its side, in the account's currency (the
	 * system's margin type 0: the current price).
	 */
	private double margin(AccountBook book, String instrument, int buySell, double lots, int level)
	{
		Instrument inst = this.instruments.get(instrument);
		PriceSnapshot snapshot = snapshot(instrument, book);
		if (snapshot == null)
		{
			return 0;
		}
		double value = lots * inst.getAmountPerLot() * snapshot.getPriceForSide(buySell);
		return convert(inst.getCurrencyName(), value * level(book.strategy.getGroupName(), inst, level), book);
	}

	/**
	 * The margin of all positions at a level, with an extra position (or none) added.
	 */
	private double margin(AccountBook book, int level, TTrade4CFD extra)
	{
		double margin = 0;
		for (TTrade4CFD trade : book.trades)
		{
			margin += margin(book, trade.getInstrument(), trade.getBuySell(), trade.getLots(), level);
		}
		if (extra != null)
		{
			margin += margin(book, extra.getInstrument(), extra.getBuySell(), extra.getLots(), level);
		}
		return margin;
	}

	// ------------------------------------------------------------------ pushes

	private void push(InforFather info, String aeid)
	{
		if (aeid != null)
		{
			info.setReceiverType(InforFather.RECEIVER_TYPE_USER);
			info.setAeid(aeid);
		}
		else
		{
			info.setReceiverType(InforFather.RECEIVER_TYPE_ALLUSER);
		}
		this.pending.add(info);
	}

	/**
	 * Sends what the last change queued; called by the public methods after they leave the lock.
	 */
	void flush()
	{
		List<Object> sending;
		Pusher target;
		synchronized (this)
		{
			sending = new ArrayList<Object>(this.pending);
			this.pending.clear();
			target = this.pusher;
		}
		if (target == null)
		{
			return;
		}
		for (Object o : sending)
		{
			if (o instanceof InforFather)
			{
				target.pushInfo((InforFather) o);
			}
			else
			{
				target.pushNews((SimpleNewsNode) o);
			}
		}
	}

	/**
	 * The whole state of an account, as the answers to orders and the pushes of fills carry it.
	 */
	Info_TRADESERV1010 accountInfo(AccountBook book, String operateId, TOrderHis4CFD history, List<TSettled4CFD> settled)
	{
		Info_TRADESERV1010 info = new Info_TRADESERV1010();
		info.setAccountID(book.strategy.getAccount());
		info.setMoneyAccountVec(book.money.values().toArray(new MoneyAccount[0]));
		info.setTrade4CFDVec(book.trades.toArray(new TTrade4CFD[0]));
		info.setOrder4CFDVec(book.orders.toArray(new TOrders4CFD[0]));
		info.setTsettledVec(settled == null ? new TSettled4CFD[0] : settled.toArray(new TSettled4CFD[0]));
		info.setTradeOperateID(operateId);
		info.setOrderHis(history);
		info.setReceiverType(InforFather.RECEIVER_TYPE_USER);
		info.setAeid(book.strategy.getAeid());
		return info;
	}

	/**
	 * The whole state of an account as an Info_TRADESERV1010 (for answers that carry it).
	 */
	public synchronized Info_TRADESERV1010 getAccountInfo(long account, String operateId) throws TradeException
	{
		return accountInfo(book(account), operateId, null, null);
	}

	/**
	 * Pushes the whole state of an account to its login (e.g. after a money movement).
	 */
	public void pushAccount(long account, String operateId)
	{
		synchronized (this)
		{
			AccountBook book = this.accounts.get(account);
			if (book != null)
			{
				this.pending.add(accountInfo(book, operateId, null, null));
			}
		}
		flush();
	}

	// ------------------------------------------------------------------ trading

	/**
	 * The results of an order: the order history record and the settled trades it made.
	 */
	public static class Result
	{
		public boolean priceChanged;
		public double newPrice;
		public TOrderHis4CFD history;
		public TOrders4CFD order;
		public List<TSettled4CFD> settled = new ArrayList<TSettled4CFD>();
		public Info_TRADESERV1010 info;
	}

	private TOrderHis4CFD history(AccountBook book, long orderId, String instrument, double lots, double price)
	{
		TOrderHis4CFD his = new TOrderHis4CFD();
		his.setOrderID(orderId);
		his.setAccount(book.strategy.getAccount());
		his.setInstrument(instrument);
		his.setLots(lots);
		his.setCloseprice(price);
		his.setOpenedticket("");
		his.setClosedTickets("");
		book.history.add(his);
		return his;
	}

	private static String append(String list, long ticket)
	{
		return list == null || list.isEmpty() ? String.valueOf(ticket) : list + "," + ticket;
	}

	private Instrument instrument(String name) throws TradeException
	{
		Instrument inst = name == null ? null : this.instruments.get(name);
		if (inst == null)
		{
			throw new TradeException("ERR_InstrumentNotFind", "No instrument " + name);
		}
		return inst;
	}

	private PriceSnapshot tradeSnapshot(String instrument, AccountBook book) throws TradeException
	{
		PriceSnapshot snapshot = snapshot(instrument, book);
		if (snapshot == null || this.systemConfig.getCloseStatus() != 1)
		{
			throw new TradeException("ERR_NoQuote", "No price for " + instrument + " now");
		}
		return snapshot;
	}

	/**
	 * Opens a position at the price after checking the margin; null when the margin does not
	 * cover it.
	 */
	private TTrade4CFD open(AccountBook book, String instrument, int buySell, double lots, double price, long orderId)
	{
		TTrade4CFD trade = new TTrade4CFD();
		trade.setTicket(this.nextTicket);
		trade.setAccount(book.strategy.getAccount());
		trade.setInstrument(instrument);
		trade.setBuySell(buySell);
		trade.setLots(lots);
		trade.setOpenPrice(price);
		trade.setOriOpenPrice(price);
		trade.setOpenTime(new Timestamp(System.currentTimeMillis()));
		trade.setCorOrderID(0);
		trade.setCommision_currency(book.strategy.getBasicCurrency());
		trade.setCommision_4Open(0);
		if (margin(book, 0, trade) > balance(book) + floatPL(book))
		{
			return null;
		}
		this.nextTicket++;
		book.trades.add(trade);
		return trade;
	}

	private TTrade4CFD trade(AccountBook book, long ticket) throws TradeException
	{
		for (TTrade4CFD trade : book.trades)
		{
			if (trade.getTicket() == ticket)
			{
				return trade;
			}
		}
		throw new TradeException("ERR_TicketNotFind", "No open position " + ticket);
	}

	/**
	 * Closes lots of a position (all of it when lots is 0 or more than it holds) at the snapshot:
	 * the profit goes into the account's money and a settled trade is kept.
	 */
	private TSettled4CFD close(AccountBook book, TTrade4CFD trade, double lots, PriceSnapshot snapshot, int reason)
	{
		if (lots <= 0 || lots > trade.getLots() - 1e-9)
		{
			lots = trade.getLots();
		}
		int closeSide = trade.getBuySell() == 1 ? 0 : 1;
		double price = snapshot.getPriceForSide(closeSide);
		double pl = profit(trade, lots, snapshot, book);
		MoneyAccount money = moneyAccount(book, book.strategy.getBasicCurrency());
		double before = total(money);
		money.setTradePL(money.getTradePL() + pl);
		TSettled4CFD settled = new TSettled4CFD();
		settled.setTicket(trade.getTicket());
		settled.setSplitno(trade.getSplitNo());
		settled.setInstrument(trade.getInstrument());
		settled.setBuysell(trade.getBuySell());
		settled.setLots(lots);
		settled.setOpenPrice(trade.getOpenPrice());
		settled.setOpenTime(trade.getOpenTime());
		settled.setClosePrice(price);
		settled.setCloseTime(new Timestamp(System.currentTimeMillis()));
		settled.setProfitLoss(pl);
		settled.setReason(reason);
		book.settled.add(settled);
		MoneyAccountStreamDetails stream = stream(book, STREAM_TRADE, pl, before, "close " + trade.getTicket());
		stream.setInstrument(trade.getInstrument());
		stream.setTicket(trade.getTicket());
		stream.setSplitNo(trade.getSplitNo());
		stream.setBuysell(trade.getBuySell());
		stream.setLots(lots);
		stream.setOpenprice(trade.getOpenPrice());
		stream.setCloseprice(price);
		if (lots >= trade.getLots() - 1e-9)
		{
			book.trades.remove(trade);
			for (Iterator<TOrders4CFD> it = book.orders.iterator(); it.hasNext();)
			{
				if (it.next().getCorrespondingTicket() == trade.getTicket())
				{
					it.remove();
				}
			}
		}
		else
		{
			trade.setLots(round(trade.getLots() - lots));
			trade.setSplitNo(trade.getSplitNo() + 1);
			trade.setRealizedPL(trade.getRealizedPL() + pl);
			for (TOrders4CFD order : book.orders)
			{
				if (order.getCorrespondingTicket() == trade.getTicket())
				{
					order.setLots(trade.getLots());
				}
			}
		}
		return settled;
	}

	private static double round(double lots)
	{
		return Math.round(lots * 1e6) / 1e6;
	}

	private MoneyAccountStreamDetails stream(AccountBook book, int type, double amount, double before, String comment)
	{
		MoneyAccountStreamDetails stream = new MoneyAccountStreamDetails();
		stream.setGuid(this.nextGuid++);
		stream.setAccount(book.strategy.getAccount());
		stream.setAeid(book.strategy.getAeid());
		stream.setType(type);
		stream.setAmount(amount);
		stream.setTradeDay(this.systemConfig.getTradeDay());
		stream.setStreamTime(new Date());
		stream.setComments(comment);
		stream.setCurrency(book.strategy.getBasicCurrency());
		stream.setBeginBalance(before);
		stream.setEndBalance(before + amount);
		book.stream.add(stream);
		return stream;
	}

	/**
	 * A market order (5101). Order type 0 opens (closing the given tickets first), 1 closes lots
	 * of one ticket, 3 closes all of the given tickets. When the deal price has moved more than
	 * mktPriceGap pips from the price the client saw, nothing is done and the result carries the
	 * new price.
	 */
	public Result marketOrder(String aeid, long account, String instrument, int buySell, double lots, double price,
			int priceGap, boolean toOpenNew, long[] tickets, int orderType, double ifdStopPrice, double ifdLimitPrice,
			String operateId) throws TradeException
	{
		Result result = new Result();
		synchronized (this)
		{
			AccountBook book = book(account, aeid);
			Instrument inst = instrument(instrument);
			PriceSnapshot snapshot = tradeSnapshot(instrument, book);
			double deal = snapshot.getPriceForSide(buySell);
			double pip = Math.pow(10, -inst.getDigits());
			if (priceGap >= 0 && price > 0 && Math.abs(deal - price) > priceGap * pip + pip / 10)
			{
				result.priceChanged = true;
				result.newPrice = deal;
				return result;
			}
			long orderId = this.nextOrder++;
			TOrderHis4CFD his = history(book, orderId, instrument, lots, deal);
			double left = lots;
			for (long ticket : tickets)
			{
				TTrade4CFD trade = trade(book, ticket);
				// a bulk close (3) closes each ticket at its own closing side
				if (!trade.getInstrument().equals(instrument) || (orderType != 3 && trade.getBuySell() == buySell))
				{
					throw new TradeException("ERR_TicketNotMatch", "Ticket " + ticket + " is not closed by this order");
				}
				double closing = orderType == 1 ? lots : orderType == 3 ? trade.getLots() : Math.min(left, trade.getLots());
				if (closing <= 0)
				{
					break;
				}
				if (closing > trade.getLots() + 1e-9)
				{
					throw new TradeException("ERR_LotsTooMany", "Ticket " + ticket + " holds " + trade.getLots() + " lots");
				}
				result.settled.add(close(book, trade, closing, snapshot, CLOSE_BY_CLIENT));
				his.setClosedTickets(append(his.getClosedTickets(), ticket));
				left = round(left - closing);
			}
			if (orderType == 3)
			{
				double closed = 0;
				for (TSettled4CFD settled : result.settled)
				{
					closed += settled.getLots();
				}
				his.setLots(round(closed));
			}
			if (orderType == 0 && toOpenNew && left > 1e-9)
			{
				checkLots(inst, left);
				TTrade4CFD trade = open(book, instrument, buySell, left, deal, orderId);
				if (trade == null)
				{
					book.history.remove(his);
					throw new TradeException("ERR_MarginNotEnough", "The margin does not cover " + left + " lots of " + instrument);
				}
				his.setOpenedticket(String.valueOf(trade.getTicket()));
				if (ifdStopPrice > 0 || ifdLimitPrice > 0)
				{
					attach(book, trade, ifdLimitPrice, ifdStopPrice, 0);
				}
			}
			result.history = his;
			result.info = accountInfo(book, operateId, his, result.settled);
			checkMargin(book);
		}
		flush();
		return result;
	}

	private static void checkLots(Instrument inst, double lots) throws TradeException
	{
		if (lots < inst.getMinLots() - 1e-9 || lots > inst.getMaxLots() + 1e-9)
		{
			throw new TradeException("ERR_LotsOutOfRange", "Lots must be from " + inst.getMinLots() + " to " + inst.getMaxLots());
		}
	}

	/**
	 * The stop/limit order of a position (type 4): one per position, replaced when set again.
	 */
	private TOrders4CFD attach(AccountBook book, TTrade4CFD trade, double limitPrice, double stopPrice, int stopMoveGap)
	{
		for (Iterator<TOrders4CFD> it = book.orders.iterator(); it.hasNext();)
		{
			if (it.next().getCorrespondingTicket() == trade.getTicket())
			{
				it.remove();
			}
		}
		TOrders4CFD order = newOrder(book, trade.getInstrument(), ORDER_POSITION, trade.getBuySell() == 1 ? 0 : 1,
				trade.getLots(), limitPrice, stopPrice, stopMoveGap, null);
		order.setCorrespondingTicket(trade.getTicket());
		order.setToCloseTickets(String.valueOf(trade.getTicket()));
		trade.setCorOrderID(order.getOrderID());
		return order;
	}

	private TOrders4CFD newOrder(AccountBook book, String instrument, int type, int buySell, double lots,
			double limitPrice, double stopPrice, int stopMoveGap, Timestamp expiry)
	{
		TOrders4CFD order = new TOrders4CFD();
		order.setOrderID(this.nextOrder++);
		order.setAccount(book.strategy.getAccount());
		order.setInstrument(instrument);
		order.setType(type);
		order.setBuysell(buySell);
		order.setLots(lots);
		order.setLimitPrice(limitPrice);
		order.setCurrentStopPrice(stopPrice);
		order.setStopMoveGap(stopMoveGap);
		order.setOpenTime(new Timestamp(System.currentTimeMillis()));
		order.setExpiryTime(expiry);
		order.setToCloseTickets("");
		book.orders.add(order);
		return order;
	}

	/**
	 * An expiry time as the client writes it (yyyy-MM-dd HH:mm:ss in the server's zone); null or
	 * empty: good till cancelled.
	 */
	private Timestamp expiry(String text) throws TradeException
	{
		if (text == null || text.trim().isEmpty())
		{
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(text.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
		format.setTimeZone(this.timeZone);
		try
		{
			Timestamp time = new Timestamp(format.parse(text.trim()).getTime());
			if (time.getTime() <= System.currentTimeMillis())
			{
				throw new TradeException("ERR_ExpireTime", "The expiry time " + text + " has passed");
			}
			return time;
		}
		catch (ParseException e)
		{
			throw new TradeException("ERR_ExpireTime", "Bad expiry time " + text);
		}
	}

	/**
	 * An entry order (5103 type 2: a limit price or a stop price, with the IFD stop/limit of the
	 * position it opens) or the stop/limit of a position (type 4, its ticket in tickets).
	 */
	public Result placeOrder(String aeid, long account, String instrument, int type, int buySell, double lots,
			double limitPrice, double stopPrice, int stopMoveGap, long[] tickets, String expireTime,
			double ifdLimitPrice, double ifdStopPrice, String operateId) throws TradeException
	{
		Result result = new Result();
		synchronized (this)
		{
			AccountBook book = book(account, aeid);
			Instrument inst = instrument(instrument);
			if (limitPrice <= 0 && stopPrice <= 0)
			{
				throw new TradeException("ERR_OrderPrice", "The order has no price");
			}
			Timestamp expiry = expiry(expireTime);
			if (type == ORDER_POSITION)
			{
				if (tickets.length != 1)
				{
					throw new TradeException("ERR_TicketNotFind", "A position order needs one ticket");
				}
				TTrade4CFD trade = trade(book, tickets[0]);
				result.order = attach(book, trade, limitPrice, stopPrice, stopMoveGap);
				result.order.setExpiryTime(expiry);
			}
			else
			{
				checkLots(inst, lots);
				result.order = newOrder(book, instrument, ORDER_ENTRY, buySell, lots, limitPrice, stopPrice, stopMoveGap, expiry);
				result.order.setIFDLimitPrice(ifdLimitPrice);
				result.order.setIFDStopPrice(ifdStopPrice);
				for (long ticket : tickets)
				{
					trade(book, ticket);
					result.order.setToCloseTickets(append(result.order.getToCloseTickets(), ticket));
				}
			}
			result.info = accountInfo(book, operateId, null, null);
		}
		flush();
		return result;
	}

	private TOrders4CFD order(AccountBook book, long orderId) throws TradeException
	{
		for (TOrders4CFD order : book.orders)
		{
			if (order.getOrderID() == orderId)
			{
				return order;
			}
		}
		throw new TradeException("ERR_OrderNotFind", "No open order " + orderId);
	}

	/**
	 * Changes an open order's lots (entry orders), prices, trailing gap, expiry and IFD prices.
	 */
	public Result modifyOrder(String aeid, long account, long orderId, double lots, int stopMoveGap, double limitPrice,
			double stopPrice, String expireTime, double ifdLimitPrice, double ifdStopPrice, String operateId)
			throws TradeException
	{
		Result result = new Result();
		synchronized (this)
		{
			AccountBook book = book(account, aeid);
			TOrders4CFD order = order(book, orderId);
			if (limitPrice <= 0 && stopPrice <= 0)
			{
				throw new TradeException("ERR_OrderPrice", "The order has no price");
			}
			if (order.getType() == ORDER_ENTRY && lots > 0)
			{
				checkLots(instrument(order.getInstrument()), lots);
				order.setLots(lots);
				order.setIFDLimitPrice(ifdLimitPrice);
				order.setIFDStopPrice(ifdStopPrice);
			}
			order.setLimitPrice(limitPrice);
			order.setCurrentStopPrice(stopPrice);
			order.setStopMoveGap(stopMoveGap);
			order.setExpiryTime(expiry(expireTime));
			result.order = order;
			result.info = accountInfo(book, operateId, null, null);
		}
		flush();
		return result;
	}

	public Result cancelOrder(String aeid, long account, long orderId, String operateId) throws TradeException
	{
		Result result = new Result();
		synchronized (this)
		{
			AccountBook book = book(account, aeid);
			TOrders4CFD order = order(book, orderId);
			removeOrder(book, order);
			result.order = order;
			result.info = accountInfo(book, operateId, null, null);
		}
		flush();
		return result;
	}

	private void removeOrder(AccountBook book, TOrders4CFD order)
	{
		book.orders.remove(order);
		for (TTrade4CFD trade : book.trades)
		{
			if (trade.getCorOrderID() == order.getOrderID())
			{
				trade.setCorOrderID(0);
			}
		}
	}

	/**
	 * Sets the trailing gap (pips) of an order's stop (5108).
	 */
	public void moveStop(String aeid, long account, long orderId, int stopMove) throws TradeException
	{
		synchronized (this)
		{
			AccountBook book = book(account, aeid);
			TOrders4CFD order = order(book, orderId);
			order.setStopMoveGap(stopMove);
			Info_TRADESERV1012 info = new Info_TRADESERV1012();
			info.setAccountID(account);
			info.setOrder4CFD(order);
			push(info, book.strategy.getAeid());
		}
		flush();
	}

	/**
	 * Closes positions against opposite ones of the same instrument (5102): each pair's matching
	 * lots are settled at the anti ticket's open price, so the pair's profit is the gap of the two
	 * open prices.
	 */
	public Result hedgeClose(String aeid, long account, String instrument, long[] tickets, long[] antiTickets,
			String operateId) throws TradeException
	{
		Result result = new Result();
		synchronized (this)
		{
			AccountBook book = book(account, aeid);
			instrument(instrument);
			if (tickets.length == 0 || antiTickets.length == 0)
			{
				throw new TradeException("ERR_TicketNotFind", "Hedge close needs tickets on both sides");
			}
			long orderId = this.nextOrder++;
			TOrderHis4CFD his = history(book, orderId, instrument, 0, 0);
			int a = 0;
			TTrade4CFD anti = trade(book, antiTickets[0]);
			for (long ticket : tickets)
			{
				TTrade4CFD trade = trade(book, ticket);
				while (trade.getLots() > 1e-9 && anti != null)
				{
					if (!trade.getInstrument().equals(instrument) || !anti.getInstrument().equals(instrument)
							|| trade.getBuySell() == anti.getBuySell())
					{
						throw new TradeException("ERR_TicketNotMatch", "Tickets " + ticket + " and " + anti.getTicket() + " do not hedge");
					}
					double lots = Math.min(trade.getLots(), anti.getLots());
					InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
					// the pair's profit, the gap of the two open prices, is booked once: the ticket
					// closes at the anti ticket's open price, the anti ticket at its own
					PriceSnapshot atAnti = doc.createSnapshot(anti.getOpenPrice(), anti.getOpenPrice());
					boolean antiDone = lots >= anti.getLots() - 1e-9;
					boolean tradeDone = lots >= trade.getLots() - 1e-9;
					result.settled.add(close(book, trade, lots, atAnti, CLOSE_BY_CLIENT));
					result.settled.add(close(book, anti, lots, atAnti, CLOSE_BY_CLIENT));
					his.setLots(round(his.getLots() + lots));
					his.setClosedTickets(append(append(his.getClosedTickets(), trade.getTicket()), anti.getTicket()));
					if (antiDone)
					{
						a++;
						anti = a < antiTickets.length ? trade(book, antiTickets[a]) : null;
					}
					if (tradeDone)
					{
						break;
					}
				}
			}
			result.history = his;
			result.info = accountInfo(book, operateId, his, result.settled);
		}
		flush();
		return result;
	}

	/**
	 * Closes a whole position at the market (e.g. for a delivery), pushing the account's state.
	 */
	public TSettled4CFD closePosition(long account, long ticket, String operateId) throws TradeException
	{
		TSettled4CFD settled;
		synchronized (this)
		{
			AccountBook book = book(account);
			TTrade4CFD trade = trade(book, ticket);
			PriceSnapshot snapshot = tradeSnapshot(trade.getInstrument(), book);
			TOrderHis4CFD his = history(book, this.nextOrder++, trade.getInstrument(), trade.getLots(),
					snapshot.getPriceForSide(trade.getBuySell() == 1 ? 0 : 1));
			settled = close(book, trade, 0, snapshot, CLOSE_BY_CLIENT);
			his.setClosedTickets(String.valueOf(ticket));
			List<TSettled4CFD> list = new ArrayList<TSettled4CFD>();
			list.add(settled);
			this.pending.add(accountInfo(book, operateId, his, list));
		}
		flush();
		return settled;
	}

	// ------------------------------------------------------------------ money

	/**
	 * Books a deposit (amount above 0, STREAM_DEPOSIT) or a withdrawal (below 0, STREAM_WITHDRAW)
	 * in the account's currency and pushes the account's state to its login. A withdrawal above
	 * what the margin leaves free is refused.
	 */
	public MoneyAccountStreamDetails bookMoney(long account, double amount, String comment, String operateId)
			throws TradeException
	{
		MoneyAccountStreamDetails stream;
		synchronized (this)
		{
			AccountBook book = book(account);
			if (amount < 0 && -amount > balance(book) + floatPL(book) - margin(book, 0, null) + 1e-9)
			{
				throw new TradeException("ERR_MoneyNotEnough", "Only " + (balance(book) + floatPL(book) - margin(book, 0, null))
						+ " can be withdrawn");
			}
			MoneyAccount money = moneyAccount(book, book.strategy.getBasicCurrency());
			double before = total(money);
			if (amount >= 0)
			{
				money.setDeposit(money.getDeposit() + amount);
			}
			else
			{
				money.setWithdraw(money.getWithdraw() + amount);
			}
			stream = stream(book, amount >= 0 ? STREAM_DEPOSIT : STREAM_WITHDRAW, amount, before, comment);
			this.pending.add(accountInfo(book, operateId, null, null));
		}
		flush();
		return stream;
	}

	/**
	 * Makes a new login with one account (e.g. a demo registration); the password is given plain
	 * and kept as its SignatureCrypto digest. The account number is the next free one.
	 */
	public synchronized long createAccount(String aeid, String password, String realName, String group,
			String currency, double balance) throws TradeException
	{
		if (this.users.containsKey(aeid))
		{
			throw new TradeException("ERR_AeidExists", "The login " + aeid + " exists");
		}
		if (!this.groups.containsKey(group))
		{
			throw new TradeException("ERR_GroupNotFind", "No group " + group);
		}
		long account = 100001;
		for (Long id : this.accounts.keySet())
		{
			account = Math.max(account, id + 1);
		}
		addAccount(aeid, SignatureCrypto.digest(password, aeid), realName, account, group, currency, balance);
		return account;
	}

	// ------------------------------------------------------------------ messages, warnings, users

	public synchronized MessageToAccount[] getMessages(String aeid)
	{
		UserBook user = this.users.get(aeid);
		return user == null ? new MessageToAccount[0] : user.messages.toArray(new MessageToAccount[0]);
	}

	/**
	 * A message by its guid, marked read.
	 */
	public synchronized MessageToAccount readMessage(String aeid, String guid)
	{
		UserBook user = this.users.get(aeid);
		if (user != null)
		{
			for (MessageToAccount message : user.messages)
			{
				if (message.getGuid().equals(guid))
				{
					message.setIsRead(1);
					return message;
				}
			}
		}
		return null;
	}

	/**
	 * Keeps a word a login left for the dealing desk (5115).
	 */
	public synchronized boolean leaveWord(String aeid, String title, String context)
	{
		UserBook user = this.users.get(aeid);
		if (user == null || title == null || context == null)
		{
			return false;
		}
		user.leftWords.add(new String[] { title, context, new Timestamp(System.currentTimeMillis()).toString() });
		return true;
	}

	public synchronized String[][] getLeftWords(String aeid)
	{
		UserBook user = this.users.get(aeid);
		return user == null ? new String[0][] : user.leftWords.toArray(new String[0][]);
	}

	public synchronized PriceWarning[] getPriceWarnings(String aeid)
	{
		UserBook user = this.users.get(aeid);
		return user == null ? new PriceWarning[0] : user.warnings.toArray(new PriceWarning[0]);
	}

	public synchronized PriceWarning addPriceWarning(String aeid, PriceWarning warning) throws TradeException
	{
		UserBook user = this.users.get(aeid);
		if (user == null || warning == null)
		{
			throw new TradeException("ERR_Unknown", "No price warning to add");
		}
		book(warning.getAccount(), aeid);
		instrument(warning.getInstrument());
		if (warning.getPrice() <= 0 || warning.getPriceType() < 1 || warning.getPriceType() > 3
				|| warning.getCompareWay() < 1 || warning.getCompareWay() > 2)
		{
			throw new TradeException("ERR_PriceWarning", "Bad price warning");
		}
		warning.setGuid(newGuid());
		warning.setTime(new Timestamp(System.currentTimeMillis()).toString());
		warning.setIsPriceReach(0);
		user.warnings.add(warning);
		return warning;
	}

	public synchronized boolean deletePriceWarning(String aeid, String guid)
	{
		UserBook user = this.users.get(aeid);
		if (user == null)
		{
			return false;
		}
		for (Iterator<PriceWarning> it = user.warnings.iterator(); it.hasNext();)
		{
			if (it.next().getGuid().equals(guid))
			{
				it.remove();
				return true;
			}
		}
		return false;
	}

	/**
	 * A CTRL5001 notice: type 2 a login came online (kept with its address), else it went off.
	 */
	public synchronized void setOnline(String aeid, int type, String where)
	{
		if (aeid == null)
		{
			return;
		}
		if (type == 2)
		{
			this.onlineUsers.put(aeid, where);
		}
		else
		{
			this.onlineUsers.remove(aeid);
		}
	}

	public synchronized String[] getOnlineUsers()
	{
		return this.onlineUsers.keySet().toArray(new String[0]);
	}

	// ------------------------------------------------------------------ trade day

	/**
	 * Sets the trade day and close state (1 open, -1 closed) and tells every client (1006).
	 */
	public void setTradeDay(String tradeDay, int closeState)
	{
		synchronized (this)
		{
			this.systemConfig.setTradeDay(tradeDay);
			this.systemConfig.setCloseStatus(closeState);
			for (InstrumentType type : this.types.values())
			{
				type.setIsClosed(closeState == 1 ? 0 : 1);
			}
			Info_TRADESERV1006 info = new Info_TRADESERV1006();
			info.setTradeDay(tradeDay);
			info.setCloseState(closeState);
			push(info, null);
		}
		flush();
	}

	// ------------------------------------------------------------------ ticks

	/**
	 * Takes a tick: keeps it as the instrument's price, starts a new trade day when the tick's
	 * day is a new one, tells news of a new daily high or low, and works the orders, price
	 * warnings and margins it reaches.
	 */
	public void onQuote(QuoteData quote)
	{
		synchronized (this)
		{
			Instrument inst = this.instruments.get(quote.getInstrument());
			if (inst == null || quote.getBid() <= 0 || quote.getAsk() <= 0)
			{
				return;
			}
			InstrumentRegistry.getInstance().updateQuote(quote);
			if (!quote.isTradeable() || quote.isClose())
			{
				// a closed market's price is not dealt at
				return;
			}
			this.quotes.put(quote.getInstrument(), quote);
			String day = quote.getQuoteDay();
			if (day != null && !day.isEmpty() && !day.equals(this.systemConfig.getTradeDay()))
			{
				this.systemConfig.setTradeDay(day);
				this.dayRanges.clear();
				Info_TRADESERV1006 info = new Info_TRADESERV1006();
				info.setTradeDay(day);
				info.setCloseState(this.systemConfig.getCloseStatus());
				push(info, null);
			}
			dayRange(inst, quote);
			for (AccountBook book : this.accounts.values())
			{
				workOrders(book, quote.getInstrument());
			}
			for (UserBook user : this.users.values())
			{
				workWarnings(user, quote);
			}
			for (AccountBook book : this.accounts.values())
			{
				if (!book.trades.isEmpty())
				{
					checkMargin(book);
				}
			}
		}
		flush();
	}

	/** Least time between two news of one instrument. */
	private static final long NEWS_GAP = 10 * 60 * 1000L;

	/**
	 * News of a new high or low of the day (the first tick of a day only sets the range), at most
	 * one per instrument in NEWS_GAP.
	 */
	private void dayRange(Instrument inst, QuoteData quote)
	{
		double[] range = this.dayRanges.get(inst.getInstrument());
		if (range == null)
		{
			this.dayRanges.put(inst.getInstrument(), new double[] { quote.getBid(), quote.getBid() });
			return;
		}
		String text = null;
		if (quote.getBid() > range[0])
		{
			range[0] = quote.getBid();
			text = " reaches a new daily high of ";
		}
		else if (quote.getBid() < range[1])
		{
			range[1] = quote.getBid();
			text = " falls to a new daily low of ";
		}
		Long last = this.newsTimes.get(inst.getInstrument());
		if (text != null && (last == null || System.currentTimeMillis() - last >= NEWS_GAP))
		{
			this.newsTimes.put(inst.getInstrument(), System.currentTimeMillis());
			InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(inst.getInstrument());
			SimpleNewsNode news = new SimpleNewsNode();
			news.setTitle(inst.getInstrument() + text + doc.formatPrice(quote.getBid()));
			this.pending.add(news);
		}
	}

	/**
	 * Whether an order is reached at the snapshot: a limit when the price of its side is as good
	 * as its limit, a stop when it is as bad as its stop.
	 */
	private static boolean reached(TOrders4CFD order, PriceSnapshot snapshot)
	{
		double price = snapshot.getPriceForSide(order.getBuysell());
		boolean buy = order.getBuysell() == 1;
		if (order.getLimitPrice() > 0 && (buy ? price <= order.getLimitPrice() : price >= order.getLimitPrice()))
		{
			return true;
		}
		return order.getCurrentStopPrice() > 0 && (buy ? price >= order.getCurrentStopPrice() : price <= order.getCurrentStopPrice());
	}

	private void workOrders(AccountBook book, String instrument)
	{
		PriceSnapshot snapshot = null;
		long now = System.currentTimeMillis();
		for (TOrders4CFD order : new ArrayList<TOrders4CFD>(book.orders))
		{
			if (!order.getInstrument().equals(instrument) || !book.orders.contains(order))
			{
				continue;
			}
			String aeid = book.strategy.getAeid();
			if (order.getExpiryTime() != null && order.getExpiryTime().getTime() <= now)
			{
				removeOrder(book, order);
				Info_TRADESERV1012 info = new Info_TRADESERV1012();
				info.setAccountID(book.strategy.getAccount());
				info.setToRemoveOrderID(order.getOrderID());
				push(info, aeid);
				continue;
			}
			if (snapshot == null)
			{
				snapshot = snapshot(instrument, book);
			}
			trail(book, order, snapshot);
			if (!reached(order, snapshot))
			{
				continue;
			}
			double price = snapshot.getPriceForSide(order.getBuysell());
			TOrderHis4CFD his = history(book, order.getOrderID(), instrument, order.getLots(), price);
			his.setLimitPrice(order.getLimitPrice());
			his.setCurrentStopPrice(order.getCurrentStopPrice());
			his.setIsStopGuaranteed(order.getIsStopGuaranteed());
			List<TSettled4CFD> settled = new ArrayList<TSettled4CFD>();
			Info_TRADESERV1012 removed = new Info_TRADESERV1012();
			removed.setAccountID(book.strategy.getAccount());
			removed.setToRemoveOrderID(order.getOrderID());
			push(removed, aeid);
			removeOrder(book, order);
			if (order.getType() == ORDER_POSITION)
			{
				TTrade4CFD trade = null;
				for (TTrade4CFD t : book.trades)
				{
					if (t.getTicket() == order.getCorrespondingTicket())
					{
						trade = t;
					}
				}
				if (trade == null)
				{
					continue;
				}
				settled.add(close(book, trade, order.getLots(), snapshot, CLOSE_BY_ORDER));
				his.setClosedTickets(String.valueOf(trade.getTicket()));
			}
			else
			{
				double left = order.getLots();
				for (String t : order.getToCloseTickets().isEmpty() ? new String[0] : order.getToCloseTickets().split(","))
				{
					for (TTrade4CFD trade : new ArrayList<TTrade4CFD>(book.trades))
					{
						if (trade.getTicket() == Long.parseLong(t) && left > 1e-9)
						{
							double lots = Math.min(left, trade.getLots());
							settled.add(close(book, trade, lots, snapshot, CLOSE_BY_ORDER));
							his.setClosedTickets(append(his.getClosedTickets(), trade.getTicket()));
							left = round(left - lots);
						}
					}
				}
				if (left > 1e-9)
				{
					TTrade4CFD trade = open(book, instrument, order.getBuysell(), left, price, order.getOrderID());
					if (trade == null)
					{
						// the margin does not cover it: the order goes without a position
						his.setOpenedticket("");
					}
					else
					{
						his.setOpenedticket(String.valueOf(trade.getTicket()));
						if (order.getIFDLimitPrice() > 0 || order.getIFDStopPrice() > 0)
						{
							attach(book, trade, order.getIFDLimitPrice(), order.getIFDStopPrice(), 0);
						}
					}
				}
			}
			this.pending.add(accountInfo(book, OPERATE_ORDER_FILLED, his, settled));
		}
	}

	/**
	 * Moves the stop of a trailing order (stop move gap above 0) after the price, never back.
	 */
	private void trail(AccountBook book, TOrders4CFD order, PriceSnapshot snapshot)
	{
		if (order.getStopMoveGap() <= 0 || order.getCurrentStopPrice() <= 0)
		{
			return;
		}
		Instrument inst = this.instruments.get(order.getInstrument());
		double gap = order.getStopMoveGap() * Math.pow(10, -inst.getDigits());
		double price = snapshot.getPriceForSide(order.getBuysell());
		double stop = order.getBuysell() == 1 ? Math.min(order.getCurrentStopPrice(), price + gap)
				: Math.max(order.getCurrentStopPrice(), price - gap);
		if (Math.abs(stop - order.getCurrentStopPrice()) > gap / 100)
		{
			order.setCurrentStopPrice(stop);
			Info_TRADESERV1012 info = new Info_TRADESERV1012();
			info.setAccountID(book.strategy.getAccount());
			info.setOrder4CFD(order);
			push(info, book.strategy.getAeid());
		}
	}

	private void workWarnings(UserBook user, QuoteData quote)
	{
		for (PriceWarning warning : user.warnings)
		{
			if (warning.getIsPriceReach() == 1 || !warning.getInstrument().equals(quote.getInstrument()))
			{
				continue;
			}
			double price = warning.getPriceType() == 1 ? quote.getBid() : warning.getPriceType() == 2 ? quote.getAsk()
					: (quote.getBid() + quote.getAsk()) / 2;
			if (warning.getCompareWay() == 1 ? price >= warning.getPrice() : price <= warning.getPrice())
			{
				warning.setIsPriceReach(1);
				warning.setReachPrice(price);
				warning.setReachTime(new Timestamp(System.currentTimeMillis()).toString());
				Info_TRADESERV1015 info = new Info_TRADESERV1015();
				info.setPriceWarning(warning);
				push(info, user.login.getAeid());
			}
		}
	}

	/**
	 * Liquidates all positions when the equity falls below the liquidation margin (1011), tells a
	 * margin call once when it falls below the margin call 1 level (1013).
	 */
	private void checkMargin(AccountBook book)
	{
		if (book.trades.isEmpty())
		{
			book.marginState = 0;
			return;
		}
		double equity = balance(book) + floatPL(book);
		String aeid = book.strategy.getAeid();
		if (equity < margin(book, 3, null))
		{
			List<TSettled4CFD> settled = new ArrayList<TSettled4CFD>();
			for (TTrade4CFD trade : new ArrayList<TTrade4CFD>(book.trades))
			{
				PriceSnapshot snapshot = snapshot(trade.getInstrument(), book);
				if (snapshot != null)
				{
					settled.add(close(book, trade, 0, snapshot, CLOSE_BY_LIQUIDATION));
				}
			}
			Info_TRADESERV1011 info = new Info_TRADESERV1011();
			info.setAccountID(book.strategy.getAccount());
			info.setMoneyAccountVec(book.money.values().toArray(new MoneyAccount[0]));
			info.setTrade4CFDVec(book.trades.toArray(new TTrade4CFD[0]));
			info.setOrder4CFDVec(book.orders.toArray(new TOrders4CFD[0]));
			info.setSettledVec(settled.toArray(new TSettled4CFD[0]));
			push(info, aeid);
			book.marginState = 0;
		}
		else if (equity < margin(book, 1, null))
		{
			if (book.marginState == 0)
			{
				book.marginState = 1;
				Info_TRADESERV1013 info = new Info_TRADESERV1013();
				info.setAccountID(book.strategy.getAccount());
				info.setMarginCall(new MarginCall());
				push(info, aeid);
			}
		}
		else
		{
			book.marginState = 0;
		}
	}
}
