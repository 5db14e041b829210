/*
 * Two string key constants whose values are DBCONN and QUOTE.
 */
package allone.probe.comm.basicdata.jediv7;

/**
 * 
 * Probe的标识键
 */
public interface ProbeKeys {
	public static final String DB_CONN = "DBCONN";
	public static final String QUOTE = "QUOTE";
}
