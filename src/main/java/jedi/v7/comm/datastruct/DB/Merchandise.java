package jedi.v7.comm.datastruct.DB;

/**
 * One merchandise that accounts can buy.
 */
public class Merchandise extends BasicDBData {
	private static final long serialVersionUID = 1L;
}
