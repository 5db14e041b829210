package allone.wrtc.datastore.guides;

import java.util.EventListener;

/**
 * Listens to the indicator values of one GuidesDataType.
 */
public interface GuidesDataChangeListener extends EventListener {
	public GuidesDataType getGuidesDataType();

	/**
	 * The values were recalculated (null when they could not be).
	 */
	public void guidesDataChanged(GuidesData guidesData);

	/**
	 * A live quote opened a new bar of the underlying history data.
	 */
	public void historyDataCreated();
}
