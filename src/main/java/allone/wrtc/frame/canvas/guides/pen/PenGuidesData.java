package allone.wrtc.frame.canvas.guides.pen;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataChangeListener;
import allone.wrtc.datastore.guides.GuidesDataType;

/**
 * Provider registered through GuideStore. New guide data becomes the pen's selector and triggers a
 * repaint. historyDataCreated does nothing.
 */
public class PenGuidesData
	implements GuidesDataChangeListener{
	private GuidesDataType guidesData;
	final GuidesPen pen;
	
	public PenGuidesData(GuidesPen pen, GuidesDataType type){
		this.pen = pen;
		this.guidesData = type;
	}
			
	@Override
	public void guidesDataChanged(GuidesData data){
		pen.setSelector(data);
		pen.refreshCanvas();
	}
			
	@Override
	public GuidesDataType getGuidesDataType(){
		return guidesData;
	}
	
	@Override
	public void historyDataCreated(){
	}
}
