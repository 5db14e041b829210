/*
 * A canvas item that is given guide data of one type for a specific instrument.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesDataType;

public interface GuidesCanvasListener extends CanvasItem{

	public void onGuidesData(GuidesDataType guidesDataType, Instrument inst);
	
}
