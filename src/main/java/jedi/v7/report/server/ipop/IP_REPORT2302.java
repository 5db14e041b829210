/*
 * A report-server request for one account and one fund over a date range, filtered by an array of
 * int type codes.
 */
package jedi.v7.report.server.ipop;

public class IP_REPORT2302 extends IPFather4Report {
	private static final long serialVersionUID = 1L;
	private long account;
	private long fundId;
	/**
	 * fromDate and toDate are Strings stored as given, and this class checks neither their format
	 * nor their order. The typeVec array is kept by reference, not copied.
	 */
	private String fromDate;
	private String toDate;
	private int[] typeVec;

	public void setAccount(long account) {
		this.account = account;
	}

	public void setFundId(long fundId) {
		this.fundId = fundId;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public void setTypeVec(int[] typeVec) {
		this.typeVec = typeVec;
	}

	public long getAccount() {
		return account;
	}

	public long getFundId() {
		return fundId;
	}

	public String getFromDate() {
		return fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public int[] getTypeVec() {
		return typeVec;
	}
}
