/*
 * Base listener holding a clone of its data type and handing out fresh clones, so the stored type
 * stays fixed after construction.
 */
package allone.wrtc.datastore.comm;

public abstract class AbstractHistoryDataListener implements HistoryDataListener {
	private static final long serialVersionUID = 1L;

	private HistoryDataType historyDataType;

	public AbstractHistoryDataListener(HistoryDataType historyDataType) {
		this.historyDataType = (HistoryDataType) historyDataType.clone();
	}

	public HistoryDataType getHistoryDataType() {
		return (HistoryDataType) historyDataType.clone();
	}
}
