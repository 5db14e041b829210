/*
 * Listener that names the guides data type it wants and receives the results built for that type.
 */
package unnamed;

import allone.wrtc.datastore.guides.GuidesDataType;

import java.util.EventListener;

public interface GuidesResultListener extends EventListener {

	GuidesDataType getDataType();

	void onResultsChanged(GuideResult[] results);

}
