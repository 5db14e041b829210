/*
 * Passes each guide data type change to the pen's setGuidesData, which replaces the pen's data and
 * clears its provider and selector.
 */
package allone.wrtc.frame.canvas.guides.pen;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.frame.canvas.guides.GuidesTypeListener;

public class PenGuidesUpdater implements GuidesTypeListener{
	final GuidesPen pen;
	
	protected PenGuidesUpdater(GuidesPen pen){
		this.pen = pen;
	}
		
	@Override
	public void dataTypeChanged(GuidesDataType data){
		pen.setGuidesData(data);
	}
}
