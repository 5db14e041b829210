/*
 * Adapter registered with the guide store for one guides data type. When data for that type
 * changes, it passes the type and the data to its owning manager's onDataLoaded. It ignores
 * history creation events.
 */
package unnamed;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataChangeListener;
import allone.wrtc.datastore.guides.GuidesDataType;

class GuidesCallback implements GuidesDataChangeListener {

	private GuidesDataType dataType;

	final GuidesManager owner;

	GuidesCallback(GuidesManager owner, GuidesDataType dataType) {
		this.owner = owner;
		this.dataType = dataType;
	}

	@Override
	public GuidesDataType getGuidesDataType() {
		return dataType;
	}

	@Override
	public void guidesDataChanged(GuidesData data) {
		owner.onDataLoaded(getGuidesDataType(), data);
	}

	@Override
	public void historyDataCreated() {
	}

}
