/*
 * Fixed-length 300-byte header holding a currency, tradeDay, dayPos and currentPos in its byte
 * form, plus beginTikPos and endTikPos that exist only on the object. parse writes the four stored
 * fields and zero-pads to size; format reads them back in the same order. Errors are printed, and
 * parse then returns null.
 */
package jedi.v7.quoteDB.service.comm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;

import jedi.v7.quoteDB.service.util.Parser;

public class TikHeadData extends FixedRecord implements Serializable {
	private static final long serialVersionUID = 8812199024832863551L;
	/**
	 * Record length that parse pads to; larger content throws and yields null.
	 */
	public static final int size = 300;
	public static final int block = 5000;
	/**
	 * Not written by parse or read by format, so these values do not survive a round trip through
	 * bytes.
	 */
	long beginTikPos;
	long endTikPos;
	String currency;
	String tradeDay;
	long dayPos;
	long currentPos;

	@Override
	public void format(byte[] byteArray) {
		ByteArrayInputStream bi = new ByteArrayInputStream(byteArray);
		DataInputStream di = new DataInputStream(bi);
		try {
			// A 200-byte currency block, then a 10-byte tradeDay, both trimmed of padding.
			byte[] _currency = new byte[200];
			di.read(_currency);
			currency = new String(_currency).toString().trim();
			byte[] _day = new byte[10];
			di.read(_day);
			tradeDay = new String(_day).toString().trim();
			dayPos = di.readLong();
			currentPos = di.readLong();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public byte[] parse() {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream dOut = new DataOutputStream(bo);
		try {
			dOut.write(Parser.formatString(currency, 200));
			dOut.write(Parser.formatString(tradeDay, 10));
			dOut.writeLong(dayPos);
			dOut.writeLong(currentPos);
			// 200+10+8+8 = 226 field bytes leave 74 zero pad bytes up to 300.
			dOut.write(new byte[size - bo.toByteArray().length]);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return bo.toByteArray();
	}

	public long getBeginTikPos() {
		return beginTikPos;
	}

	public void setBeginTikPos(long beginTikPos) {
		this.beginTikPos = beginTikPos;
	}

	public long getEndTikPos() {
		return endTikPos;
	}

	public void setEndTikPos(long endTikPos) {
		this.endTikPos = endTikPos;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getTradeDay() {
		return tradeDay;
	}

	public void setTradeDay(String tradeDay) {
		this.tradeDay = tradeDay;
	}

	public long getDayPos() {
		return dayPos;
	}

	public void setDayPos(long dayPos) {
		this.dayPos = dayPos;
	}

	public long getCurrentPos() {
		return currentPos;
	}

	public void setCurrentPos(long currentPos) {
		this.currentPos = currentPos;
	}
}
