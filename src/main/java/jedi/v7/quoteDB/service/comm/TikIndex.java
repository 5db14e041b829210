/*
 * Serializable pair of a currency and a long position, each with a getter and setter and no checks
 * on the values stored.
 */
package jedi.v7.quoteDB.service.comm;

import java.io.Serializable;

public class TikIndex extends FixedRecord implements Serializable {
	private static final long serialVersionUID = 7543402334758310037L;
	String currency;
	/**
	 * Stored as given; negative values are not rejected.
	 */
	long position;

	@Override
	public void format(byte[] byteArray) {

	}

	@Override
	public byte[] parse() {
		return null;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public long getPosition() {
		return position;
	}

	public void setPosition(long position) {
		this.position = position;
	}

}
