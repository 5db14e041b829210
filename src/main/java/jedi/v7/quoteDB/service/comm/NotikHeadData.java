/*
 * Fixed-length 300-byte header record holding a currency, idx, num and the qStartTime, sStartTime,
 * lastqEndTime and lastsEndTime timestamps. parse encodes the fields big-endian in declaration
 * order and zero-pads to size; format decodes the same order, so the two must stay in step.
 * Failures are printed, with parse returning null.
 */
package jedi.v7.quoteDB.service.comm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;

import jedi.v7.quoteDB.service.util.Parser;

public class NotikHeadData extends FixedRecord implements Serializable {
	private static final long serialVersionUID = 8867244235282690435L;
	/**
	 * Record length in bytes that parse pads to.
	 */
	public static final int size = 300;
	public static final int block = 499;
	String currency;
	long idx;
	int num;
	long qStartTime;
	long sStartTime;
	long lastqEndTime;
	long lastsEndTime;

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public long getIdx() {
		return idx;
	}

	public void setIdx(long idx) {
		this.idx = idx;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public long getQStartTime() {
		return qStartTime;
	}

	public void setQStartTime(long qStartTime) {
		this.qStartTime = qStartTime;
	}

	public long getSStartTime() {
		return sStartTime;
	}

	public void setSStartTime(long sStartTime) {
		this.sStartTime = sStartTime;
	}

	public long getLastqEndTime() {
		return lastqEndTime;
	}

	public void setLastqEndTime(long lastqEndTime) {
		this.lastqEndTime = lastqEndTime;
	}

	public long getLastsEndTime() {
		return lastsEndTime;
	}

	public void setLastsEndTime(long lastsEndTime) {
		this.lastsEndTime = lastsEndTime;
	}

	@Override
	public void format(byte[] byteArray) {
		ByteArrayInputStream bi = new ByteArrayInputStream(byteArray);
		DataInputStream di = new DataInputStream(bi);
		try {
			// Fixed 200-byte currency block, trimmed of padding; an array shorter than the layout
			// ends in an EOFException, leaving later fields as they were.
			byte[] _currency = new byte[200];
			di.read(_currency);
			currency = new String(_currency).toString().trim();
			idx = di.readLong();
			num = di.readInt();
			qStartTime = di.readLong();
			sStartTime = di.readLong();
			lastqEndTime = di.readLong();
			lastsEndTime = di.readLong();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public byte[] parse() {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream dOut = new DataOutputStream(bo);
		try {
			// Must produce exactly 200 bytes, the width format reads back.
			dOut.write(Parser.formatString(currency, 200));
			dOut.writeLong(idx);
			dOut.writeInt(num);
			dOut.writeLong(qStartTime);
			dOut.writeLong(sStartTime);
			dOut.writeLong(lastqEndTime);
			dOut.writeLong(lastsEndTime);
			// Fields take 200+8+4+32 = 244 bytes, so 56 zero bytes pad the record to 300.
			dOut.write(new byte[size - bo.toByteArray().length]);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return bo.toByteArray();
	}

}
