/*
 * Holds a bank-list reply: its stream ID, the bank IDs taken from the reply's keys, and a map from
 * bank ID to parsed IBankMetadata.
 */
package unnamed;

import java.util.Map;

public class BankListResult extends BaseResult {

	private long streamID;

	private String[] bankIDs;

	private Map bankInfo;

	public long getStreamID() {
		return streamID;
	}

	public void setStreamID(long streamID) {
		this.streamID = streamID;
	}

	public String[] getBankIDs() {
		return bankIDs;
	}

	public void setBankIDs(String[] bankIDs) {
		this.bankIDs = bankIDs;
	}

	public Map getBankInfo() {
		return bankInfo;
	}

	public void setBankInfo(Map bankInfo) {
		this.bankInfo = bankInfo;
	}
}
