/*
 * A report-server request carrying a type and an ibac, both exposed only through getters.
 */
package jedi.v7.report.server.ipop;

public class IP_REPORT2021 extends IPFather4Report {
	private static final long serialVersionUID = 1L;
	private int type;
	private long ibac;

	public int getType() {
		return type;
	}

	public long getIbac() {
		return ibac;
	}
}
