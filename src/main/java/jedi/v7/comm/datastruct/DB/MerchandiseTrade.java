package jedi.v7.comm.datastruct.DB;

/**
 * One purchase of a merchandise by an account.
 */
public class MerchandiseTrade extends BasicDBData {
	private static final long serialVersionUID = 1L;
}
