/*
 * A trade-server request naming an account and an instrument. It carries two growing lists of
 * ticket numbers, ticketsToClose and antiTickets, plus an accountDigist byte array.
 */
package jedi.v7.trade.comm.IPOP;

import java.util.ArrayList;

public class IP_TRADESERV5102 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private long accountID;
	private String instrument;
	private ArrayList ticketsToClose = new ArrayList();
	/**
	 * Both lists start empty rather than null and hold Long objects added one at a time.
	 * Duplicates are kept, and the getters return the live lists.
	 */
	private ArrayList antiTickets = new ArrayList();
	private byte[] accountDigist;

	public long getAccountID() {
		return accountID;
	}

	public void setAccountID(long accountID) {
		this.accountID = accountID;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public void addTicketsToClose(long value) {
		this.ticketsToClose.add(Long.valueOf(value));
	}

	public void addAntiTickets(long value) {
		this.antiTickets.add(Long.valueOf(value));
	}

	/**
	 * The byte array is stored by reference, so later edits by the caller show through
	 * getAccountDigist.
	 */
	public void setAccountDigist(byte[] accountDigist) {
		this.accountDigist = accountDigist;
	}

	public String getInstrument() {
		return instrument;
	}

	public ArrayList getTicketsToClose() {
		return ticketsToClose;
	}

	public ArrayList getAntiTickets() {
		return antiTickets;
	}

	public byte[] getAccountDigist() {
		return accountDigist;
	}
}
