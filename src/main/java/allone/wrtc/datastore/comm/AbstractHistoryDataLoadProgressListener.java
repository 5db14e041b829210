/*
 * Base progress listener whose data type is cloned when given and again when read, so subclasses
 * only add the start and finish callbacks.
 */
package allone.wrtc.datastore.comm;

public abstract class AbstractHistoryDataLoadProgressListener implements HistoryDataLoadProgressListener {
	private static final long serialVersionUID = 1L;

	private HistoryDataType historyDataType;

	public AbstractHistoryDataLoadProgressListener(HistoryDataType historyDataType) {
		this.historyDataType = (HistoryDataType) historyDataType.clone();
	}

	public HistoryDataType getHistoryDataType() {
		return (HistoryDataType) historyDataType.clone();
	}
}
