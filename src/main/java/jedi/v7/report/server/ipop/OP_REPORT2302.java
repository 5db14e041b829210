/*
 * A report-server reply carrying an array of FundAccountStream records and a raw summary HashMap.
 * It is built from the request it answers.
 */
package jedi.v7.report.server.ipop;

import java.util.HashMap;
import jedi.v7.comm.datastruct.DB.FundAccountStream;
import jedi.v7.comm.datastruct.IPOP.IPFather;

public class OP_REPORT2302 extends OPFather4Report {
	private static final long serialVersionUID = 1L;
	/**
	 * The setter keeps the caller's array itself, so later changes to that array show through the
	 * getter. Both fields start null.
	 */
	private FundAccountStream[] fundAccountStreamVec;
	private HashMap summaryMap;

	public OP_REPORT2302(IPFather father) {
		super(father);
	}

	public FundAccountStream[] getFundAccountStreamVec() {
		return fundAccountStreamVec;
	}

	public HashMap getSummaryMap() {
		return summaryMap;
	}

	public void setFundAccountStreamVec(FundAccountStream[] fundAccountStreamVec) {
		this.fundAccountStreamVec = fundAccountStreamVec;
	}

	public void setSummaryMap(HashMap summaryMap) {
		this.summaryMap = summaryMap;
	}
}
