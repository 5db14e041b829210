/*
 * Holds, as one process-wide instance, instrument reference data, live and previous quotes,
 * trade-enabled flags, holiday calendars, per-group and per-account spread configs, batch rate
 * gaps and a cache of cross-currency converters. Each data family has its own read/write
 * LockManager, always taken as lock() then unlock() in finally. Rate gaps and cross currencies use
 * this object's monitor, and quote updates first synchronize on quoteLock and then take the
 * instrument write lock. Loading instruments also rebuilds the status map and the ordered list and
 * registers cash currency pairs. Rollover interest combines currency rates from TradeConfigCache
 * with a day count that walks the calendar past weekends and holidays.
 */
package jedi.v7.trade.service.doc.instrument;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import jedi.v7.comm.datastruct.DB.BalanceRate;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.BatchRateGap;
import jedi.v7.comm.datastruct.DB.Holidays;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.InstrumentType;
import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.quote.common.QuoteData;

import unnamed.LockHandle;
import unnamed.LockManager;
import unnamed.QuoteLock;
import unnamed.TradeConfigCache;

public class InstrumentRegistry {
    private static InstrumentRegistry instance = new InstrumentRegistry();
    private LockManager typeLock = new LockManager();
    /**
     * Guards instruments, instrumentStates, instrumentList, instrumentsByType, cashInstrumentKeys,
     * quotes, previousQuotes, tradeEnabled and the creation of cached InstrumentDoc objects.
     */
    private LockManager instrumentLock = new LockManager();
    private LockManager holidayLock = new LockManager();
    private LockManager groupCfgLock = new LockManager();
    private LockManager accountCfgLock = new LockManager();
    
    private HashMap instrumentTypes = new HashMap();
    /**
     * Maps symbol to Instrument; instrumentList is rebuilt from these values after each load, so
     * its order follows HashMap iteration, not load order.
     */
    private HashMap instruments = new HashMap();
    private HashMap instrumentStates = new HashMap();
    private ArrayList instrumentList = new ArrayList();
    /**
     * Keys are CrossCurrency.pairKey values and values are cash instrument symbols, filled by
     * registerCashPair.
     */
    private HashMap cashInstrumentKeys = new HashMap();
    private HashMap instrumentsByType = new HashMap();
    private HashMap holidays = new HashMap();
    private HashMap quotes = new HashMap();
    private HashMap previousQuotes = new HashMap();	// 保存上一笔报价数据
    /**
     * Symbol to Boolean; isInstrumentEnabled treats a symbol with no entry as disabled.
     */
    private HashMap tradeEnabled = new HashMap();
    private HashMap quoteTimes = new HashMap();
    private HashMap instrumentDocs = new HashMap();
    private HashMap crossCurrencies = new HashMap();
    /**
     * Two-level maps: group name, then instrument, to its config; accountCfgs does the same with
     * the account id as a Long key.
     */
    private HashMap groupCfgs = new HashMap();
    private HashMap accountCfgs = new HashMap(); 
    private HashMap rateGaps = new HashMap();
   
    private long lastQuoteTime = 0;	// 最后一次更新报价的时间戳
    /**
     * updateQuote and updateQuotes run one at a time under this monitor; it is exposed so other
     * code can exclude quote updates.
     */
    private QuoteLock quoteLock = new QuoteLock();

    public LockManager getTypeLock() {
    	return this.typeLock;
    }
    
    public LockManager getInstrumentLock() {
    	return this.instrumentLock;
    }
    
    public LockManager getHolidayLock() {
    	return this.holidayLock;
    }
    
    public LockManager getGroupCfgLock() {
    	return this.groupCfgLock;
    }
    
    public LockManager getAccountCfgLock() {
    	return this.accountCfgLock;
    }
    
    /**
     * Merges by type name, with later entries overwriting earlier ones; a null array is ignored
     * and nothing is cleared.
     */
    public void loadInstrumentTypes(InstrumentType[] types) {
        if(types == null) return;
        LockHandle handle = this.typeLock.lockForWrite();
        handle.lock();
        try {
	        for(int i = 0; i < types.length; ++i) {
	            instrumentTypes.put(types[i].getInstrumentType(), types[i]);
	        }
        }finally {
        	handle.unlock();
        }
    }
    
    private void warnZeroCommission(Instrument[] instruments) {
    	if(instruments == null) return;
    	for(int i = 0; i < instruments.length; ++i) {
    		// Prints each instrument whose open commission is below 0.00001; it only logs and
    		// changes no state.
    		if(instruments[i].getOpenCommision() < 0.00001) {
    			System.out.println("#########     " + instruments[i].getInstrument() + "   \t" + instruments[i].getOpenCommision());
    		}
    	}
    }
    
    public void loadInstruments(Instrument[] instruments) {
    	warnZeroCommission(instruments);
        if(instruments == null) return;
        LockHandle handle = this.instrumentLock.lockForWrite();
        handle.lock();
        try {
	    	for(int i = 0; i < instruments.length; ++i) {
	    		Instrument inst = instruments[i];
	    		
	    		// Checked before the put, since after it the key always exists.
	    		boolean exist = this.instruments.containsKey(inst.getInstrument());
	    		this.instruments.put(inst.getInstrument(), instruments[i]);
	    		
	    		ArrayList activeTypeInstList = null;
	    		if(this.instrumentsByType.containsKey(inst.getInstrumentType())) {
	    			activeTypeInstList = (ArrayList)this.instrumentsByType.get(inst.getInstrumentType());
	    		}
	    		else {
	    			activeTypeInstList = new ArrayList();
	    			this.instrumentsByType.put(inst.getInstrumentType(), activeTypeInstList);
	    		}
	    		
	    		// For a symbol loaded before, its older entry is removed from this type's list, so
	    		// the list holds one entry per symbol.
	    		if(exist) {
	    			for(int j = 0; j < activeTypeInstList.size(); ++j) {
	    				Instrument tmpInstrument = (Instrument)activeTypeInstList.get(j);
	    				if(tmpInstrument.getInstrument().equals(inst.getInstrument())) {
	    					activeTypeInstList.remove(j);
	    					break;
	    				}
	    			}
	    		}
	    		
	    		activeTypeInstList.add(inst);
	    		// Needs both currencies already in TradeConfigCache; pairs skipped here can be
	    		// added later by refreshCashInstruments.
	    		registerCashPair(inst);
	    	}
	    	// Runs once after the whole batch, still under the write lock, so states and the list
	    	// match the full map.
	    	rebuildInstrumentStates();
        }finally {
        	handle.unlock();
        }
    }
    
    public boolean isStateOk(String instrument) {
    	LockHandle handle = this.instrumentLock.lockForRead();
    	handle.lock();
    	try {
    		// A symbol with no status entry throws here, and the catch then reports it as OK by
    		// returning true.
    		return ((InstrumentStatus)instrumentStates.get(instrument)).isOk();
    	}catch(Exception e) {
    		e.printStackTrace();
    		return true;
    	}finally {
    		handle.unlock();
    	}
    }
    
    /**
     * Callers must hold the instrument write lock; every instrument gets a fresh InstrumentStatus,
     * so earlier state objects are discarded.
     */
    private void rebuildInstrumentStates() {
    	this.instrumentList.clear();
    	this.instrumentStates.clear();
    	
    	Iterator it = this.instruments.values().iterator();
    	while(it.hasNext()) {
    		Instrument inst = (Instrument)it.next();
    		instrumentStates.put(inst.getInstrument(), new InstrumentStatus(inst));
    		this.instrumentList.add(inst);
    	}
    }
    
    public void refreshCashInstruments() {
    	LockHandle handle = this.instrumentLock.lockForWrite();
    	handle.lock();
    	try {
    		// Re-registers cash pairs for every loaded instrument; an exception ends the loop, and
    		// the pairs added so far are kept.
    		for(int i = 0; i < this.instrumentList.size(); i++) {
    			Instrument inst = (Instrument)this.instrumentList.get(i);
    			registerCashPair(inst);
    		}
    	}catch(Exception e) {
    		
    	}finally {
    		handle.unlock();
    	}
    }
    
    private void registerCashPair(Instrument inst) {
    	// Only CASH instruments whose two currencies are both known get registered.
    	if(!"CASH".equals(inst.getSecType())) return;
    	
    	BasicCurrency baseCur = TradeConfigCache.getInstance().getCurrency(inst.getMerchandiseName());
		if(baseCur == null) return;
		BasicCurrency quoteCur = TradeConfigCache.getInstance().getCurrency(inst.getCurrencyName());
		if(quoteCur == null) return;
		
		// A pair is keyed in the direction that ends in an account-capable currency. For
		// merchandise EUR and currency USD, an account-capable USD gives key pairKey(EUR, USD),
		// and an account-capable EUR also gives pairKey(USD, EUR), both mapping to this symbol.
		if(baseCur.getCanBeAccountCurrency() == 1) {
			this.cashInstrumentKeys.put(CrossCurrency.pairKey(quoteCur.getCurrencyName(), baseCur.getCurrencyName()), inst.getInstrument());
		}
		if(quoteCur.getCanBeAccountCurrency() == 1) {
			this.cashInstrumentKeys.put(CrossCurrency.pairKey(baseCur.getCurrencyName(), quoteCur.getCurrencyName()), inst.getInstrument());
		}
    }
    
    public String[] getCashInstrumentSymbols() {
    	// Works on the array copy, so no lock is held while filtering.
    	Instrument[] insts = this.getInstruments();
    	ArrayList list = new ArrayList();
    	
    	for(int i = 0; i < insts.length; i++) {
    		Instrument inst = insts[i];
    		if(!inst.getSecType().equals("CASH")) continue;
    		
    		list.add(inst.getInstrument());
    	}
    	
    	return (String[])list.toArray(new String[0]);
    }
    
    public String findCashInstrument(String baseCur, String quoteCur) {
    	LockHandle handle = this.instrumentLock.lockForRead();
    	handle.lock();
    	try {
    		return (String)this.cashInstrumentKeys.get(CrossCurrency.pairKey(baseCur, quoteCur));
    	}finally {
    		handle.unlock();
    	}
    }
    
    /**
     * Merges by instrument symbol; a null array changes nothing.
     */
    public synchronized void loadRateGaps(BatchRateGap[] gaps) {
    	if(gaps == null) return;
    	
    	for(int i = 0; i < gaps.length; i++) {
    		BatchRateGap gap = gaps[i];
    		this.rateGaps.put(gap.getInstrument(), gap);
    	}
    }
    
    public synchronized void replaceRateGaps(BatchRateGap[] gaps) {
    	if(gaps == null) return;
    	
    	// Clears before reloading, so gaps for instruments missing from the array are dropped; the
    	// monitor is reentrant, so loadRateGaps can run while it is held.
    	this.rateGaps.clear();
    	this.loadRateGaps(gaps);
    }
    
    public synchronized BatchRateGap getRateGap(String instrument) {
    	return (BatchRateGap)this.rateGaps.get(instrument);
    }
    
    public synchronized BatchRateGap[] getRateGaps() {
    	return (BatchRateGap[])this.rateGaps.values().toArray(new BatchRateGap[0]);
    }
    
    public synchronized void removeRateGap(String instrument) {
    	this.rateGaps.remove(instrument);
    }
    
    public void loadHolidays(Holidays[] hs) {
        if(hs == null) return;
        LockHandle handle = this.holidayLock.lockForWrite();
        handle.lock();
        try {
	        // Unlike the other loaders, this replaces all holidays; for entries with the same key,
	        // the last one wins.
	        this.holidays.clear();
	        for(int i = 0; i < hs.length; ++i) {
	        	Holidays holiday = hs[i];
	        	HolidayCalendar calendar = new HolidayCalendar(holiday);
	            this.holidays.put(calendar.getKey(), calendar);
	        }
        }finally {
        	handle.unlock();
        }
    }
    
    public void loadGroupCfgs(InstrumentsGroupCfg[] cfgs) {
    	if(cfgs == null) return;
    	LockHandle handle = this.groupCfgLock.lockForWrite();
    	handle.lock();
    	try {
    		for(int i = 0; i < cfgs.length; ++i) {
    			InstrumentsGroupCfg cfg = cfgs[i];
    			// Inner maps are created on demand and merged into, so configs from earlier loads
    			// stay unless overwritten.
    			HashMap cfgMap = (HashMap)this.groupCfgs.get(cfg.getGroupName());
    			
    			if(cfgMap == null) {
    				cfgMap = new HashMap();
    				this.groupCfgs.put(cfg.getGroupName(), cfgMap);
    			}
    			
    			cfgMap.put(cfg.getInstrument(), cfg);
    		}
    	}finally {
    		handle.unlock();
    	}
    }
    
    public void replaceGroupCfgs(String groupName, InstrumentsGroupCfg[] cfgs) {
    	if(cfgs == null) return;
    	LockHandle handle = this.groupCfgLock.lockForWrite();
    	handle.lock();
    	try {
    		// The group gets a fresh map, so its old configs are dropped, and entries in the array
    		// for other groups are skipped. A null array returns earlier and leaves the group as
    		// it was.
    		HashMap cfgMap = new HashMap();
    		this.groupCfgs.put(groupName, cfgMap);
    		
    		if(cfgs != null) {
	    		for(int i = 0; i < cfgs.length; ++i) {
	    			InstrumentsGroupCfg cfg = cfgs[i];
	    			if(!cfg.getGroupName().equals(groupName)) continue;
	    			
	    			cfgMap.put(cfg.getInstrument(), cfg);
	    		}
    		}
    	}finally {
    		handle.unlock();
    	}
    }
    
    public void loadAccountCfgs(InstrumentsAccountCfg[] cfgs) {
    	if(cfgs == null) return;
    	LockHandle handle = this.accountCfgLock.lockForWrite();
    	handle.lock();
    	try {
    		for(int i = 0; i < cfgs.length; ++i) {
    			InstrumentsAccountCfg cfg = cfgs[i];
    			HashMap cfgMap = (HashMap)this.accountCfgs.get(cfg.getAccount());
    			
    			if(cfgMap == null) {
    				cfgMap = new HashMap();
    				this.accountCfgs.put(cfg.getAccount(), cfgMap);
    			}
    			
    			cfgMap.put(cfg.getInstrument(), cfg);
    		}
    	}finally {
    		handle.unlock();
    	}
    }
    
    public void replaceAccountCfgs(long account, InstrumentsAccountCfg[] cfgs) {
    	LockHandle handle = this.accountCfgLock.lockForWrite();
    	handle.lock();
    	try {
    		// Unlike replaceGroupCfgs, a null array still replaces the account's configs with an
    		// empty map.
    		HashMap cfgMap = new HashMap();
    		this.accountCfgs.put(account, cfgMap);
    		
    		if(cfgs != null) {
	    		for(int i = 0; i < cfgs.length; ++i) {
	    			InstrumentsAccountCfg cfg = cfgs[i];
	    			if(cfg.getAccount() != account) continue;
	    			
	    			cfgMap.put(cfg.getInstrument(), cfg);
	    		}
    		}
    	}finally {
    		handle.unlock();
    	}
    }
    
    public void removeAccountCfgs(long account) {
    	LockHandle handle = this.accountCfgLock.lockForWrite();
    	handle.lock();
    	try {
    		// The long is autoboxed to Long, matching the keys written by the loaders.
    		this.accountCfgs.remove(account);
    	}finally {
    		handle.unlock();
    	}
    }
    
    public InstrumentType findInstrumentType(String instrumentType) {
        LockHandle handle = this.typeLock.lockForRead();
        handle.lock();
        try {
        	return (InstrumentType)this.instrumentTypes.get(instrumentType);
        }finally {
        	handle.unlock();
        }
    }
    
    // 可能返回null
    public Instrument findInstrument(String instrument) {
        LockHandle handle = this.instrumentLock.lockForRead();
        handle.lock();
        try {
        	return (Instrument)this.instruments.get(instrument);
        }finally {
        	handle.unlock();
        }
    }
    
    // 获取指定品种的隔夜利息
    public Rollover calcRollover(String instrument) {
    	// Returns null for an unknown symbol or interest type 1. Type 0 uses the difference of
    	// currency rates and type 2 a fixed amount, while any other type yields a Rollover with
    	// both values zero.
    	Rollover roll = null;
    	
    	Instrument inst = this.findInstrument(instrument);
    	if(inst == null) return null;
    	//是否有隔夜利息？
        if(inst.getInterestType() == 1) return null;
    	
        double buyInterest = 0;
        double sellInterest = 0;
        
        double days = this.getRolloverDays(instrument);		// 利息天数
        
        if(inst.getInterestType() == 0) {
	        double baseCurInterest = 0;
	        if(inst.getInterestType() == 0)
	            baseCurInterest = TradeConfigCache.getInstance().getCurrency(inst.getCurrencyName()).getInterestRate();
	        
	        double tradeCurrInterest = 0;
	        BasicCurrency tradeCurrency = TradeConfigCache.getInstance().getCurrency(inst.getMerchandiseName());
	        // A missing merchandise currency counts as a zero rate.
	        if(tradeCurrency != null) tradeCurrInterest = tradeCurrency.getInterestRate(); 
	        // Buy gets the merchandise rate minus the currency rate and sell the opposite, each
	        // less its adjustment: rates 0.05 and 0.02 with no adjustments give 0.03 for buy and
	        // -0.03 for sell.
	        double buyLossInterest = tradeCurrInterest - baseCurInterest - inst.getInterestAdjustBuy();
	        double sellLossInterest = baseCurInterest - tradeCurrInterest - inst.getInterestAdjustSell();
	        
	    	QuoteData data = this.getQuote(instrument);
	    	if(data == null) {
	    		throw new RuntimeException("Null point! Quote for " + instrument + " not find!");
	    	}
	    	// 按买价和卖价分别计算每手隔夜利息
	        double buyPrice = data.getBid() * inst.getAmountPerLot();
	        double sellPrice = data.getAsk() * inst.getAmountPerLot();

	        // Per lot, this is price times amount per lot times rate times days: bid 1.1, 100000
	        // per lot, rate 0.03 and 3 days give 9900. Buy uses the bid and sell uses the ask.
	        buyInterest = buyPrice * buyLossInterest * days;
	        sellInterest = sellPrice * sellLossInterest * days;
        }
        else if(inst.getInterestType() == 2) {
	    	CrossCurrency cross = this.getCrossCurrency(TradeConfigCache.getInstance().getBatchCurrency(), inst.getCurrencyName());
	    	if(cross == null) {
	    		throw new RuntimeException("Cross currency for " + instrument + " not find!");
	    	}
	    	// The fixed amounts are negated before conversion and the result negated again,
	    	// through the converter from the batch currency to the instrument's currency.
	    	buyInterest = -cross.convert(-inst.getFixedInterestBuy() * days);
	    	sellInterest = -cross.convert(-inst.getFixedInterestSell() * days);
        }
        
        roll = new Rollover();
        roll.setInstrument(inst.getInstrument());
        roll.setBuyInterestPerLot(buyInterest);
        roll.setSellInterestPerLot(sellInterest);
        
        return roll;
    }
    
    public int getRolloverDays(String instrument) {
    	// Uses the system trade day, parsed later as a yyyy-MM-dd string.
    	String tradeDay = TradeConfigCache.getInstance().getSystemConfig().getTradeDay();
    	return this.countRolloverDays(tradeDay, instrument);
    }
    
    public int countRolloverDays(String tradeDay, String instrument) {
 
        Instrument orderInst = this.findInstrument(instrument);
        // Returns 0 for an unknown symbol or interest type 1, and 1 when holidays are not counted
        // or the trade day does not parse.
        if(orderInst == null) return 0;
        
        // 利息类型为1时不计算隔夜利息
        if(orderInst.getInterestType() == 1) return 0;
        
    	if(orderInst.getIsRolloverContainsHoliday() == 0) {
    		return 1;
    	}
    	
    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    	Date d = null;
    	try {
    		d = df.parse(tradeDay);
    	}catch(ParseException pe) {
    		pe.printStackTrace();
    		return 1;
    	}
    	
    	int interestDays = 1;
    	
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTime(d);
    	
    	int delayDays = orderInst.getValueDayDelay();
    	int validDelay = 0;
    	// First moves forward valueDayDelay trading days; non-trading days passed on the way are
    	// not counted.
    	while(validDelay < delayDays) {
    		calendar.add(Calendar.DATE, 1);
    		if(!this.isNonTradingDay(instrument, calendar)) {
    			++validDelay;
    		}
    	}
    	
    	// Then counts the next day plus every non-trading day right after it. For example, trade
    	// day Wednesday with delay 2 lands on Friday, and Saturday and Sunday each add one, so the
    	// result is 3.
    	calendar.add(Calendar.DATE, 1);
    	while(this.isNonTradingDay(instrument, calendar)) {
    		++interestDays;
    		calendar.add(Calendar.DATE, 1);
    	}
    	
    	return interestDays;
    }
    
    // 返回可能为null
    public InstrumentDoc getInstrumentDoc(String instrument) {
    	// Creates and caches one InstrumentDoc per symbol; the monitor on instrumentDocs stops two
    	// readers under the shared read lock from both creating it. An unknown symbol is logged
    	// and returns null without caching, so later calls try again. A cached doc keeps the pip
    	// size and format from when it was made.
    	LockHandle handle = this.instrumentLock.lockForRead();
    	handle.lock();
    	try {
	    	synchronized(this.instrumentDocs) {
	    	InstrumentDoc doc = (InstrumentDoc)this.instrumentDocs.get(instrument);
	    	if(doc == null) {
	    		try {
	    			doc = new InstrumentDoc(instrument);
	    			this.instrumentDocs.put(instrument, doc);
	    		}catch(Exception e) {
	    			e.printStackTrace();
	    		}
	    	}
	    	
	    	return doc;
	    	}
    	}finally {
    		handle.unlock();
    	}
    }
    
    // 可能返回null
    public synchronized CrossCurrency getCrossCurrency(String base, String quote) {
    	// Creates the converter on first request and caches it; a failed construction is logged,
    	// returns null and is not cached.
    	String key = CrossCurrency.pairKey(base, quote);
    	CrossCurrency cross = (CrossCurrency)this.crossCurrencies.get(key);
    	if(cross == null) {
    		try {
    			cross = new CrossCurrency(base, quote);
    			this.crossCurrencies.put(cross.getKey(), cross);
    		}catch(Exception e) {
    			e.printStackTrace();
    		}
    	}

    	return cross;
    }
    
    public synchronized CrossCurrency[] getCrossCurrencies() {
    	return (CrossCurrency[])this.crossCurrencies.values().toArray(new CrossCurrency[0]);
    }
    
    public QuoteData getQuote(String instrument) {
        LockHandle handle = this.instrumentLock.lockForRead();
        handle.lock();
        try {
        	return (QuoteData)this.quotes.get(instrument);
        }finally {
        	handle.unlock();
        }
    }
    
    public QuoteData getPreviousQuote(String instrument) {
        LockHandle handle = this.instrumentLock.lockForRead();
        handle.lock();
        try {
        	return (QuoteData)this.previousQuotes.get(instrument);
        }finally {
        	handle.unlock();
        }
    }
    
    public Date getQuoteTime(String instrument) {
    	// Reads quoteTimes without taking any lock.
    	if(this.quoteTimes.containsKey(instrument)) {
    		return (Date)this.quoteTimes.get(instrument);
    	}
    	
    	return null;
    }
    
    public void updateQuotes(QuoteData[] quotes) {
    	synchronized(this.quoteLock) {
    		LockHandle handle = this.instrumentLock.lockForWrite();
    		handle.lock();
    		try {
    		for(int i = 0; i < quotes.length; ++i) {
    			QuoteData quote = quotes[i];
    			Instrument inst = (Instrument)this.instruments.get(quote.getInstrument());
               	// Unknown instruments are skipped; trade-enabled flags and lastQuoteTime are left
               	// unchanged by this batch path.
               	if(inst == null) continue;
               	
               	// previousQuotes is seeded only the first time a symbol is seen here, with the
               	// quote stored at that moment, which may be null.
               	if(!this.previousQuotes.containsKey(quote.getInstrument())) {
               		this.previousQuotes.put(quote.getInstrument(), this.quotes.get(quote.getInstrument()));
               	}

				this.quotes.put(quote.getInstrument(), quote);
				// The quote time is recorded only when none exists yet.
				if(!this.quoteTimes.containsKey(quote.getInstrument())) {
					this.quoteTimes.put(quote.getInstrument(), new Date());
				}
    		}
    		}finally {
    			handle.unlock();
    		}
       	}
    }
    
    public void updateQuote(QuoteData quote) {
    	synchronized(this.quoteLock) {
    		// An untradeable or closed quote only disables trading; stored quotes and times stay
    		// as they were.
    		if(!quote.isTradeable() || quote.isClose()) {
    			setTradeEnabled(quote.getInstrument(), false);   		
    		}
    		else {
    			// Stamped for every tradeable quote, even for a symbol the registry does not know.
    			this.lastQuoteTime = System.currentTimeMillis();
    			Instrument inst = this.findInstrument(quote.getInstrument());
    			if(inst != null) {
    			   	LockHandle handle = this.instrumentLock.lockForWrite();
    			   	handle.lock();
    			   	try {
    			   		// The current quote moves to previousQuotes before the new one is stored,
    			   		// so each update keeps exactly one earlier quote.
    			   		this.previousQuotes.put(quote.getInstrument(), this.quotes.get(quote.getInstrument()));
    			   		this.quotes.put(quote.getInstrument(), quote);
    			   	}finally {
    			   		handle.unlock();
    			   	}

    			   	this.quoteTimes.put(quote.getInstrument(), new Date());
    			   	// Each tradeable quote re-enables trading, undoing any earlier disable call.
    			   	this.setTradeEnabled(quote.getInstrument(), true);
    			}
    		}
    	}
    }
    
    public void disableAllTrading() {
    	Instrument[] inst = this.getInstruments();
    	for(int i = 0; i < inst.length; ++i) {
    		this.setTradeEnabled(inst[i].getInstrument(), false);
    	}
    }
    
    public void disableInstrumentType(String type) {
    	// Uses the live per-type list, not a copy.
    	ArrayList instrumentsInType = this.getInstrumentsByType(type);
    	if(instrumentsInType == null) return;
    	for(int i = 0; i < instrumentsInType.size(); ++i) {
    		Instrument inst = (Instrument)instrumentsInType.get(i);
        	if(inst.getInstrumentType().equals(type)) {
        		this.setTradeEnabled(inst.getInstrument(), false);
        	}
    	}
    }
    
    public void disableInstrument(String instrument) {
    	this.setTradeEnabled(instrument, false);
    }
    
    public boolean isInstrumentEnabled(String instrument) {
    	// Both the static instrument checks and the dynamic flag must allow trading. The flag
    	// starts absent, so an instrument stays disabled until something such as updateQuote
    	// enables it.
    	if(!isTradeable(instrument)) {
    		return false;
    	}
    	
        LockHandle handle = this.instrumentLock.lockForRead();
        handle.lock();
        try {
	        Boolean v = (Boolean)this.tradeEnabled.get(instrument);
	        return (v == null) ? false : v.booleanValue();
        }finally {
        	handle.unlock();
        }
    }
    
    public boolean isTradeable(String instrument) {
        LockHandle handle = this.instrumentLock.lockForRead();
        handle.lock();
        try {
        	Instrument inst = (Instrument)this.instruments.get(instrument);
            if(inst == null) return false;
            
            // Being dead, not tradeable, having a bad status or having a closed instrument type
            // each make the instrument untradeable; a missing status entry does not.
            if(inst.getIsDead() == 1) return false;
            // 品种不能交易
            if(inst.getTradeable() != 1) return false;
            
            // 品种状态不正常
            InstrumentStatus status = (InstrumentStatus)this.instrumentStates.get(instrument);
            if(status != null && !status.isOk()) {
            	return false;
            }
            
            // 品种闭市中
            try {
            	// A missing instrument type makes this throw, and the catch then treats the
            	// instrument as tradeable. The type read lock is taken while the instrument read
            	// lock is held.
            	if(this.findInstrumentType(inst.getInstrumentType()).getIsClosed() == 1) {
            		return false;
            	}
            }catch(Exception ne) {
            	ne.printStackTrace();
            	System.out.println("Instrument type " + inst.getInstrumentType() + " for instrument " + inst.getInstrument() + " is null!");
            	return true;
            }
             
            return true;
        }finally {
        	handle.unlock();
        }
    }
    
    public void setTradeEnabled(String instrument, boolean e) {
        LockHandle handle = this.instrumentLock.lockForWrite();
        handle.lock();
        try {
        	this.tradeEnabled.put(instrument, e);
        }finally {
        	handle.unlock();
        }
    }
    
    public boolean isNonTradingDay(String instrument, Calendar calendar) {
    	// 周六周日不交易
 		int wd = calendar.get(Calendar.DAY_OF_WEEK);
 		// Weekends count as non-trading for every instrument, before its holiday flag is checked.
 		if(wd == Calendar.SATURDAY || wd == Calendar.SUNDAY) {
 			return true;
 		}
     	
     	Instrument inst = this.findInstrument(instrument);
    	if(inst.getIsRolloverContainsHoliday() == 0) {
    		return false;
    	} 
    	
        LockHandle handle = this.holidayLock.lockForRead();
        handle.lock();
        try {
	 		// 检查品种对应的货币和基准货币是否节假日
	 		String hkey = HolidayCalendar.formatKey(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
	 		HolidayCalendar hd = (HolidayCalendar)this.holidays.get(hkey);
	 		if(hd == null) return false;
	 		
	 		// The day is a holiday if either the merchandise currency or the quoted currency is
	 		// marked.
	 		if(hd.isHoliday(inst.getMerchandiseName())) {
	 			return true;
	 		}
	 		else if(hd.isHoliday(inst.getCurrencyName())) {
	 			return true;
	 		}
	 		else {
	 			return false;
	 		}
        }finally {
        	handle.unlock();
        }
    	
    }
    
    public InstrumentType[] getInstrumentTypes() {
        LockHandle handle = this.typeLock.lockForRead();
        handle.lock();
        try {
	        Collection values = this.instrumentTypes.values();
	        // Copies into a new array so callers can iterate without the lock.
	        return (InstrumentType[])values.toArray(new InstrumentType[0]);
        }finally {
        	handle.unlock();
        }
    }
    
    public Instrument[] getInstruments() {
        LockHandle handle = this.instrumentLock.lockForRead();
        handle.lock();
        try {
        	return (Instrument[])this.instrumentList.toArray(new Instrument[0]);
        }finally {
        	handle.unlock();
        }
    }
    
    // 按品种类型获得品种列表
    public ArrayList getInstrumentsByType(String t) {
        LockHandle handle = this.instrumentLock.lockForRead();
        handle.lock();
        try {
	        // Returns the internal list itself, or null for an unknown type; callers read it after
	        // the lock is released.
	        return (ArrayList)this.instrumentsByType.get(t);
        }finally {
        	handle.unlock();
        }
    }
    
    // 可能返回null
    public InstrumentsGroupCfg getGroupCfg(String groupName, String instrument) {
    	LockHandle handle = this.groupCfgLock.lockForRead();
    	handle.lock();
    	try {
	    	// Null when either the group or the instrument has no entry.
	    	HashMap cfgMap = (HashMap)this.groupCfgs.get(groupName);
	    	if(cfgMap == null) return null;
	    	
	    	return (InstrumentsGroupCfg)cfgMap.get(instrument);
    	}finally {
    		handle.unlock();
    	}
    }
    
    // 可能返回null
    public InstrumentsAccountCfg getAccountCfg(Long accountId, String instrument) {
    	LockHandle handle = this.accountCfgLock.lockForRead();
    	handle.lock();
    	try {
	    	HashMap cfgMap = (HashMap)this.accountCfgs.get(accountId);
	    	if(cfgMap == null) return null;
	    	
	    	return (InstrumentsAccountCfg)cfgMap.get(instrument);
    	}finally {
    		handle.unlock();
    	}
    }
    
    public InstrumentsGroupCfg[] getGroupCfgs(String groupName) {
    	LockHandle handle = this.groupCfgLock.lockForRead();
    	handle.lock();
    	try {
	    	HashMap cfgMap = (HashMap)this.groupCfgs.get(groupName);
	    	// An unknown group gives an empty array rather than null.
	    	if(cfgMap == null) return new InstrumentsGroupCfg[0];
	    	
	    	return (InstrumentsGroupCfg[])cfgMap.values().toArray(new InstrumentsGroupCfg[0]);
    	}finally {
    		handle.unlock();
    	}
    }
    
    public InstrumentsAccountCfg[] getAccountCfgs(Long accountId) {
    	LockHandle handle = this.accountCfgLock.lockForRead();
    	handle.lock();
    	try {
	    	HashMap cfgMap = (HashMap)this.accountCfgs.get(accountId);
	    	if(cfgMap == null) return new InstrumentsAccountCfg[0];
	    	
	    	return (InstrumentsAccountCfg[])cfgMap.values().toArray(new InstrumentsAccountCfg[0]);
    	}finally {
    		handle.unlock();
    	}
    }
   
    public BalanceRate[] getBalanceRates() {
    	Instrument[] insts = this.getInstruments();
    	ArrayList list = new ArrayList();
    	
    	for(int i = 0; i < insts.length; i++) {
    		Instrument inst = insts[i];
    		// Builds a rate for each CASH instrument that has a quote and a known merchandise
    		// currency, stamped with the current trade day.
    		if(!inst.getSecType().equals("CASH")) continue;

    		QuoteData quote = InstrumentRegistry.getInstance().getQuote(inst.getInstrument());
    		if(quote == null) continue;
    		
    		if(TradeConfigCache.getInstance().getCurrency(inst.getMerchandiseName()) == null) continue;
    		
			BalanceRate br = new BalanceRate();
			br.setInstrument(inst.getInstrument());
			br.setCur1(inst.getMerchandiseName());
			br.setCur2(inst.getCurrencyName());
			br.setTradeDay(TradeConfigCache.getInstance().getSystemConfig().getTradeDay());
			
			BatchRateGap gap = InstrumentRegistry.getInstance().getRateGap(inst.getInstrument());
			if(gap != null) {
				// Widens the quote by the gap in pips: digits 4, ask 1.1000 and askGap 2 give
				// 1.1002, and the bid moves down the same way.
				br.setAsk(quote.getAsk() + gap.getAskPriceGap() * Math.pow(10, -inst.getDigits()));
		 		br.setBid(quote.getBid() - gap.getBidPriceGap() * Math.pow(10, -inst.getDigits()));
			}
			else {
		 		br.setAsk(quote.getAsk());
		 		br.setBid(quote.getBid());
			}
		
    		list.add(br);
    	}
    	
    	return (BalanceRate[])list.toArray(new BalanceRate[0]);
    } 
    
    /**
     * Created eagerly when the class loads, so every caller shares this one instance.
     */
    public static InstrumentRegistry getInstance() {
        return instance;
    }
    
    public long getLastQuoteTime() {
    	// Stays 0 until the first tradeable quote arrives through updateQuote.
    	return this.lastQuoteTime;
    }
    
    public QuoteLock getQuoteLock() {
    	return this.quoteLock;
    }
}
