/*
 * Serializable holder for a currency, cycle, idx, fileName, position, two start-end time pairs
 * (qStartTime/qEndTime and sStartTime/sEndTime) and a totalNum, each with a getter and setter.
 * Values are stored as given: nothing checks ranges, the order within the time pairs, or that
 * fileName is non-null.
 */
package jedi.v7.quoteDB.service.comm;

import java.io.Serializable;

public class NotikIndex extends FixedRecord implements Serializable {
	/**
	 * Fixed so serialized instances stay readable while the class changes compatibly.
	 */
	private static final long serialVersionUID = -7265221945229585868L;
	String currency;
	int cycle;
	long idx;
	String fileName;
	long position;
	long qStartTime;
	long qEndTime;
	long sStartTime;
	long sEndTime;
	/**
	 * An int, so totals above Integer.MAX_VALUE cannot be held.
	 */
	int totalNum;

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public int getCycle() {
		return cycle;
	}

	public void setCycle(int cycle) {
		this.cycle = cycle;
	}

	public long getIdx() {
		return idx;
	}

	public void setIdx(long idx) {
		this.idx = idx;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public long getPosition() {
		return position;
	}

	public void setPosition(long position) {
		this.position = position;
	}

	public long getQStartTime() {
		return qStartTime;
	}

	public void setQStartTime(long qStartTime) {
		this.qStartTime = qStartTime;
	}

	public long getQEndTime() {
		return qEndTime;
	}

	public void setQEndTime(long qEndTime) {
		this.qEndTime = qEndTime;
	}

	public long getSStartTime() {
		return sStartTime;
	}

	public void setSStartTime(long sStartTime) {
		this.sStartTime = sStartTime;
	}

	public long getSEndTime() {
		return sEndTime;
	}

	public void setSEndTime(long sEndTime) {
		this.sEndTime = sEndTime;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	@Override
	public void format(byte[] byteArray) {

	}

	@Override
	public byte[] parse() {
		return null;
	}

}
