/*
 * A report-server reply carrying an array of FundCapitalDetails rows and a raw summary HashMap. It
 * is built from the request it answers.
 */
package jedi.v7.report.server.ipop;

import java.util.HashMap;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.report.server.struct.FundCapitalDetails;

public class OP_REPORT2301 extends OPFather4Report {
	private static final long serialVersionUID = 1L;
	/**
	 * Both fields start null, so a reader must expect null if they were never set. The setter
	 * keeps the caller's array itself rather than a copy.
	 */
	private FundCapitalDetails[] fundCapitalDetailsVec;
	private HashMap summaryMap;

	public OP_REPORT2301(IPFather father) {
		super(father);
	}

	public FundCapitalDetails[] getFundCapitalDetailsVec() {
		return fundCapitalDetailsVec;
	}

	public HashMap getSummaryMap() {
		return summaryMap;
	}

	public void setFundCapitalDetailsVec(FundCapitalDetails[] fundCapitalDetailsVec) {
		this.fundCapitalDetailsVec = fundCapitalDetailsVec;
	}

	public void setSummaryMap(HashMap summaryMap) {
		this.summaryMap = summaryMap;
	}
}
