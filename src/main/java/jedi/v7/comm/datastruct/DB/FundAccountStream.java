package jedi.v7.comm.datastruct.DB;

/**
 * One movement of money of a fund account.
 */
public class FundAccountStream extends BasicDBData {
	private static final long serialVersionUID = 1L;
}
