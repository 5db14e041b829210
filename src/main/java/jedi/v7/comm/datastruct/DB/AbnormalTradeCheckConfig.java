package jedi.v7.comm.datastruct.DB;

/**
 * The settings of the check for abnormal trades.
 */
public class AbnormalTradeCheckConfig extends BasicDBData {
	private static final long serialVersionUID = 1L;
}
