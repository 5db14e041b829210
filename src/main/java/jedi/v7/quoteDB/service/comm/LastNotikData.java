/*
 * Fixed-length 300-byte record for one currency's open, high, low, close, volume and amount, with
 * a timestamp, a quote day, an active flag and an index. parse writes the fields big-endian in a
 * set order with DataOutputStream and zero-pads to size. format reads the same order back with
 * DataInputStream, so the two methods must change together. Errors in either are printed; parse
 * then returns null, while format leaves the fields it had not yet reached unchanged.
 */
package jedi.v7.quoteDB.service.comm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;

import jedi.v7.quoteDB.service.util.Parser;

public class LastNotikData extends FixedRecord implements Serializable {
	private static final long serialVersionUID = -2605491978864875657L;
	/**
	 * Total record length in bytes; parse pads to it, so the written fields must fit within it.
	 */
	public static final int size = 300;
	String currency;
	boolean isActive;
	long dataTime;
	String quoteDay;
	double openPrice;
	double highPrice;
	double lowPrice;
	double closePrice;
	double volume;
	double amount;
	int idx;

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}

	public long getDataTime() {
		return dataTime;
	}

	public void setDataTime(long dataTime) {
		this.dataTime = dataTime;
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

	public double getClosePrice() {
		return closePrice;
	}

	public void setClosePrice(double closePrice) {
		this.closePrice = closePrice;
	}

	public double getVolume() {
		return volume;
	}

	public void setVolume(double volume) {
		this.volume = volume;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	@Override
	public void format(byte[] byteArray) {
		ByteArrayInputStream bi = new ByteArrayInputStream(byteArray);
		DataInputStream di = new DataInputStream(bi);
		try {
			// The currency occupies a fixed 200-byte block; trim strips padding spaces and zero
			// bytes, and the bytes decode with the platform charset.
			byte[] _currency = new byte[200];
			di.read(_currency);
			currency = new String(_currency).toString().trim();
			isActive = di.readBoolean();
			dataTime = di.readLong();
			byte[] _day = new byte[10];
			di.read(_day);
			quoteDay = new String(_day).toString().trim();
			openPrice = di.readDouble();
			highPrice = di.readDouble();
			lowPrice = di.readDouble();
			closePrice = di.readDouble();
			volume = di.readDouble();
			amount = di.readDouble();
			idx = di.readInt();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public byte[] parse() {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream dOut = new DataOutputStream(bo);
		try {
			// format reads fixed 200- and 10-byte blocks, so both string writes must yield exactly
			// those widths or every later field shifts.
			dOut.write(Parser.formatString(currency, 200));
			dOut.writeBoolean(isActive);
			dOut.writeLong(dataTime);
			dOut.write(Parser.formatString(quoteDay, 10));
			dOut.writeDouble(openPrice);
			dOut.writeDouble(highPrice);
			dOut.writeDouble(lowPrice);
			dOut.writeDouble(closePrice);
			dOut.writeDouble(volume);
			dOut.writeDouble(amount);
			dOut.writeInt(idx);
			// Zero-fills to size: 200+1+8+10+48+4 = 271 bytes of fields leaves 29 pad bytes;
			// fields over 300 give a negative length, which throws and returns null.
			dOut.write(new byte[size - bo.toByteArray().length]);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return bo.toByteArray();
	}

	public String getQuoteDay() {
		return quoteDay;
	}

	public void setQuoteDay(String quoteDay) {
		this.quoteDay = quoteDay;
	}

}
