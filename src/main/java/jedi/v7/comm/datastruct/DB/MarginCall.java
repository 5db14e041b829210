package jedi.v7.comm.datastruct.DB;

/**
 * A margin call raised on an account.
 */
public class MarginCall extends BasicDBData {
	private static final long serialVersionUID = 1L;
}
