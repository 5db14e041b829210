/*
 * Wraps one instrument symbol and answers price questions for it from the InstrumentRegistry
 * singleton. The constructor fixes the pip size and a price format from the instrument's digit
 * settings. The snapshot method reads the registry's current and previous quotes, and the spread
 * methods scale per-group or per-account spread2Add values by the pip size.
 */
package jedi.v7.trade.service.doc.instrument;

import java.text.NumberFormat;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.exception.KeyNotFindException;

// 可能抛KeyNotFindException
public class InstrumentDoc {
	private String instrument;
	private double pipSize;
	private NumberFormat priceFormat;
	
	public InstrumentDoc(String instrument) throws KeyNotFindException {
		this.instrument = instrument;
		
		Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);
		if(inst == null) {
			throw new KeyNotFindException(instrument);
		}
		
		double ps = 1;
		// Divides 1 by ten once per digit, so 4 digits gives a pip size of 0.0001 and 0 digits
		// leaves 1.
		for(int i = 0; i < inst.getDigits(); ++i){
			ps = ps / 10;
		}
		
		this.pipSize = ps;
		this.priceFormat = NumberFormat.getInstance();
		// Fraction digits are pinned to digits plus extraDigit, so 4 and 1 make 1.2345 print as
		// 1.23450, with no grouping separators.
		this.priceFormat.setMinimumFractionDigits(inst.getDigits() + inst.getExtraDigit());
		this.priceFormat.setMaximumFractionDigits(inst.getDigits() + inst.getExtraDigit());
		this.priceFormat.setGroupingUsed(false);
	}
	
	public PriceSnapshot getSnapshot() {
		try {
			PriceSnapshot ps = new PriceSnapshot();
			ps.setInstrument(this.instrument);
			QuoteData quote = InstrumentRegistry.getInstance().getQuote(this.instrument);
			ps.setActive(true);
			// Both sides must exceed 0.0001; a missing or empty quote throws, and the catch below
			// passes that exception out unchecked.
			if(quote != null && quote.getBid() > 0.0001 && quote.getAsk() > 0.0001) {
				ps.setBid(quote.getBid());
				ps.setAsk(quote.getAsk());
			}else {
				throw new Exception("PriceSnapShot can't get quote data for " + this.instrument);
			}
			
			QuoteData xquote = InstrumentRegistry.getInstance().getPreviousQuote(this.instrument);
			ps.setPrevAvailable(true);
			if(xquote != null) {
				ps.setPrevBid(xquote.getBid());
				ps.setPrevAsk(xquote.getAsk());
			
				// A previous quote from another quote day is reported as not available, while one
				// from the same day marks the snapshot inactive.
				if(!xquote.getQuoteDay().equalsIgnoreCase(quote.getQuoteDay())) {
					ps.setPrevAvailable(false);
					ps.setActive(true);
				}
				else {
					ps.setActive(false);
				}
			}else {
				ps.setPrevAvailable(false);
				ps.setPrevBid(0);
				ps.setPrevAsk(0);
			}
			
			return ps;
		} catch (Exception e) {
			// 受检异常原样抛给调用方，不声明throws
			throw rethrow(e);
		}
	}
	
	public PriceSnapshot createSnapshot(double bid, double ask) {
		PriceSnapshot ps = new PriceSnapshot();
		ps.setInstrument(this.instrument);
		ps.setBid(bid);
		ps.setAsk(ask);
		
		return ps;
	}
	
	public SpreadInfo getGroupSpread(String groupName) {
		SpreadInfo spi = new SpreadInfo();
		spi.setInstrument(this.instrument);
		InstrumentsGroupCfg cfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, this.instrument);
		if(cfg != null) {
			// Converts pips to a price distance: spread2Add 3 with pip size 0.0001 gives 0.0003,
			// and a missing config gives 0.
			spi.setSpread(cfg.getSpread2Add() * this.pipSize);
		}
		else {
			spi.setSpread(0);
		}
		
		return spi;
	}
	
	public SpreadInfo getAccountSpread(Long accountId) {
		SpreadInfo spi = new SpreadInfo();
		spi.setInstrument(this.instrument);
		InstrumentsAccountCfg cfg = InstrumentRegistry.getInstance().getAccountCfg(accountId, this.instrument);
		if(cfg != null) {
			spi.setSpread(cfg.getSpread2Add() * this.pipSize);
		}
		else {
			spi.setSpread(0);
		}
		
		return spi;
	}
	
	public double getPipSize() {
		return this.pipSize;
	}
	
	public String formatPrice(double price) {
		// The shared NumberFormat keeps internal state, so calls on it are serialized.
		synchronized(this.priceFormat) {
			return this.priceFormat.format(price);
		}
	}
	
	/**
	 * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown unchanged
	 * without a throws clause. The RuntimeException return type only lets callers write throw
	 * rethrow(e); nothing is ever returned.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
