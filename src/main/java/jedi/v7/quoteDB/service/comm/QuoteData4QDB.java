/*
 * Fixed-length 800-byte quote record for one currency: open, high, low, yclose, last bid and trade
 * prices, bid and ask with volumes, a second bid1/ask1 pair, two flags, a quote day, lots and an
 * index. parse writes the fields big-endian into a byte array and zero-pads it to size; format
 * reads them back in the identical order. The stream order differs from the field declaration
 * order, so edits must follow the sequence inside parse and format, not the field list. Failures
 * are printed; parse then returns null, and format stops at the failing field.
 */
package jedi.v7.quoteDB.service.comm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;

import jedi.v7.quoteDB.service.util.Parser;

public class QuoteData4QDB extends FixedRecord implements Serializable {
	private static final long serialVersionUID = 7879647617457919022L;
	/**
	 * Record length in bytes; the current fields use 336 of it.
	 */
	public static final int size = 800;
	String currency;
	long quoteTime;
	double openPrice;
	double highPrice;
	double lowPrice;
	double yclosePrice;
	double lastBid;
	boolean tradeable;
	boolean close;
	String quoteDay;
	long tradeVolume;
	long lots;
	double bid;
	long bidVolume;
	double ask;
	long askVolume;
	double tradePrice;
	double bid1;
	double ask1;
	/**
	 * The capitalised name means setIdx's parameter idx is a different identifier, so its plain
	 * assignment updates this field.
	 */
	int Idx;


	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public double getBid() {
		return bid;
	}

	public void setBid(double bid) {
		this.bid = bid;
	}

	public long getBidVolume() {
		return bidVolume;
	}

	public void setBidVolume(long bidVolume) {
		this.bidVolume = bidVolume;
	}

	public double getAsk() {
		return ask;
	}

	public void setAsk(double ask) {
		this.ask = ask;
	}

	public long getAskVolume() {
		return askVolume;
	}

	public void setAskVolume(long askVolume) {
		this.askVolume = askVolume;
	}

	public double getTradePrice() {
		return tradePrice;
	}

	public void setTradePrice(double tradePrice) {
		this.tradePrice = tradePrice;
	}

	public long getTradeVolume() {
		return tradeVolume;
	}

	public void setTradeVolume(long tradeVolume) {
		this.tradeVolume = tradeVolume;
	}

	public double getBid1() {
		return bid1;
	}

	public void setBid1(double bid1) {
		this.bid1 = bid1;
	}

	public double getAsk1() {
		return ask1;
	}

	public void setAsk1(double ask1) {
		this.ask1 = ask1;
	}

	public long getLots() {
		return lots;
	}

	public void setLots(long lots) {
		this.lots = lots;
	}

	public int getIdx() {
		return Idx;
	}

	public void setIdx(int idx) {
		Idx = idx;
	}
	
	@Override
	public void format(byte[] byteArray) {
		ByteArrayInputStream bi = new ByteArrayInputStream(byteArray);
		DataInputStream di = new DataInputStream(bi);
		try {
			// 200-byte currency block; trim removes the space or zero padding, and the bytes
			// decode with the platform charset.
			byte[] _currency = new byte[200];
			di.read(_currency);
			currency = new String(_currency).toString().trim();
			quoteTime = di.readLong();
			openPrice = di.readDouble();
			highPrice = di.readDouble();
			lowPrice = di.readDouble();
			yclosePrice = di.readDouble();
			lastBid = di.readDouble();
			// Each boolean takes one byte; any nonzero byte reads as true.
			tradeable = di.readBoolean();
			close = di.readBoolean();
			byte[] _day = new byte[10];
			di.read(_day);
			quoteDay = new String(_day).toString().trim();
			// Longs and doubles interleave here; both are 8 bytes, so a swap against parse
			// misreads values silently instead of failing.
			bid = di.readDouble();
			bidVolume = di.readLong();
			ask = di.readDouble();
			askVolume = di.readLong();
			tradePrice = di.readDouble();
			tradeVolume = di.readLong();
			bid1 = di.readDouble();
			ask1 = di.readDouble();
			lots = di.readLong();
			Idx = di.readInt();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public byte[] parse() {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream dOut = new DataOutputStream(bo);
		try {
			// format reads 200 and later 10 bytes back, so both string writes must yield exactly
			// those widths.
			dOut.write(Parser.formatString(currency, 200));
			dOut.writeLong(quoteTime);
			dOut.writeDouble(openPrice);
			dOut.writeDouble(highPrice);
			dOut.writeDouble(lowPrice);
			dOut.writeDouble(yclosePrice);
			dOut.writeDouble(lastBid);
			dOut.writeBoolean(tradeable);
			dOut.writeBoolean(close);
			dOut.write(Parser.formatString(quoteDay, 10));
			dOut.writeDouble(bid);
			dOut.writeLong(bidVolume);
			dOut.writeDouble(ask);
			dOut.writeLong(askVolume);
			dOut.writeDouble(tradePrice);
			dOut.writeLong(tradeVolume);
			dOut.writeDouble(bid1);
			dOut.writeDouble(ask1);
			dOut.writeLong(lots);
			dOut.writeInt(Idx);
			// Fields total 200+8+40+2+10+72+4 = 336 bytes, so 464 zero bytes bring the record to
			// 800; fields beyond 800 make the length negative, which throws and returns null.
			dOut.write(new byte[size - bo.toByteArray().length]);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return bo.toByteArray();
	}

	public long getQuoteTime() {
		return quoteTime;
	}

	public void setQuoteTime(long quoteTime) {
		this.quoteTime = quoteTime;
	}

	public double getOpenPrice() {
		return openPrice;
	}

	public void setOpenPrice(double openPrice) {
		this.openPrice = openPrice;
	}

	public double getHighPrice() {
		return highPrice;
	}

	public void setHighPrice(double highPrice) {
		this.highPrice = highPrice;
	}

	public double getLowPrice() {
		return lowPrice;
	}

	public void setLowPrice(double lowPrice) {
		this.lowPrice = lowPrice;
	}

	public double getYclosePrice() {
		return yclosePrice;
	}

	public void setYclosePrice(double yclosePrice) {
		this.yclosePrice = yclosePrice;
	}

	public double getLastBid() {
		return lastBid;
	}

	public void setLastBid(double lastBid) {
		this.lastBid = lastBid;
	}

	public boolean isTradeable() {
		return tradeable;
	}

	public void setTradeable(boolean tradeable) {
		this.tradeable = tradeable;
	}

	public boolean isClose() {
		return close;
	}

	public void setClose(boolean close) {
		this.close = close;
	}

	public String getQuoteDay() {
		return quoteDay;
	}

	public void setQuoteDay(String quoteDay) {
		this.quoteDay = quoteDay;
	}

}
