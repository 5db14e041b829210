/*
 * A report-server reply holding two raw HashMaps, a table map and a summary map. Both stay null
 * until their setters are called. The constructor hands the request it answers to OPFather4Report.
 */
package jedi.v7.report.server.ipop;

import java.util.HashMap;
import jedi.v7.comm.datastruct.IPOP.IPFather;

public class OP_REPORT2018 extends OPFather4Report {
	private static final long serialVersionUID = 1L;
	private HashMap tableMap;
	private HashMap summaryMap;

	public OP_REPORT2018(IPFather father) {
		super(father);
	}

	public HashMap getTableMap() {
		return tableMap;
	}

	public HashMap getSummaryMap() {
		return summaryMap;
	}

	public void setTableMap(HashMap tableMap) {
		this.tableMap = tableMap;
	}

	public void setSummaryMap(HashMap summaryMap) {
		this.summaryMap = summaryMap;
	}
}
