/*
 * Event listener told both the previous and the new guides data type when the type changes.
 */
package unnamed;

import allone.wrtc.datastore.guides.GuidesDataType;

import java.util.EventListener;

public interface GuidesDataTypeListener extends EventListener {

	void guidesDataTypeChanged(GuidesDataType oldDataType,
			GuidesDataType newDataType);
}
