/*
 * Fixed-length 100-byte tick record: dataTime, a 10-byte quote day, bid, ask, amount and volume.
 * parse writes them big-endian and zero-pads to size, and format reads the same order back.
 * currency is carried only on the object, since neither method puts it in the bytes, so it stays
 * null after format on a new instance.
 */
package jedi.v7.quoteDB.service.comm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;

import jedi.v7.quoteDB.service.util.Parser;

public class TikData extends FixedRecord implements Serializable {
	private static final long serialVersionUID = -8137684782152584383L;
	/**
	 * Record length; the fields use 50 of these bytes.
	 */
	public static final int size = 100;
	String currency;
	long dataTime;
	String quoteDay;
	double bid;
	double ask;
	double amount;
	double volume;

	@Override
	public void format(byte[] byteArray) {
		ByteArrayInputStream bi = new ByteArrayInputStream(byteArray);
		DataInputStream di = new DataInputStream(bi);
		try {
			// Unlike the other records there is no currency block, so the layout starts with the
			// 8-byte dataTime.
			dataTime = di.readLong();
			byte[] _day = new byte[10];
			di.read(_day);
			quoteDay = new String(_day).toString().trim();
			bid = di.readDouble();
			ask = di.readDouble();
			amount = di.readDouble();
			volume = di.readDouble();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public byte[] parse() {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream dOut = new DataOutputStream(bo);
		try {
			dOut.writeLong(dataTime);
			dOut.write(Parser.formatString(quoteDay, 10));
			dOut.writeDouble(bid);
			dOut.writeDouble(ask);
			dOut.writeDouble(amount);
			dOut.writeDouble(volume);
			// 8+10+32 = 50 field bytes, so 50 zero bytes pad to 100; if the day write is not
			// exactly 10 bytes, the offsets format reads shift.
			dOut.write(new byte[size - bo.toByteArray().length]);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return bo.toByteArray();
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public long getDataTime() {
		return dataTime;
	}

	public void setDataTime(long dataTime) {
		this.dataTime = dataTime;
	}

	public String getQuoteDay() {
		return quoteDay;
	}

	public void setQuoteDay(String quoteDay) {
		this.quoteDay = quoteDay;
	}

	public double getBid() {
		return bid;
	}

	public void setBid(double bid) {
		this.bid = bid;
	}

	public double getAsk() {
		return ask;
	}

	public void setAsk(double ask) {
		this.ask = ask;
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

}
