/*
 * Holds an order-stream reply's stream ID and a map from bank ID to parsed IBankMetadata, both
 * filled by queryOrderStream.
 */
package unnamed;

import java.util.Map;

public class StreamBankResult extends BaseResult {
	private long streamID;

	private Map bankInfo;

	public long getStreamID() {
		return streamID;
	}

	public void setStreamID(long streamID) {
		this.streamID = streamID;
	}

	public Map getBankInfo() {
		return bankInfo;
	}

	public void setBankInfo(Map bankInfo) {
		this.bankInfo = bankInfo;
	}
}
