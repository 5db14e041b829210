/*
 * Passes each guide data change unchanged to updateGuidesData on the GuidesPanel supplied at
 * construction. It reports the guide data type fixed at that time. The historyDataCreated callback
 * is deliberately left empty.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataChangeListener;
import allone.wrtc.datastore.guides.GuidesDataType;

public class GuidesPanelListener implements GuidesDataChangeListener{

	private GuidesDataType guidesDataType;
	
	final GuidesPanel guidesPanel;
	
	public GuidesPanelListener(GuidesPanel guidesPanel,GuidesDataType guidesDataType){
		this.guidesPanel=guidesPanel;
		this.guidesDataType=guidesDataType;
	}
	
	@Override
	public void guidesDataChanged(GuidesData guidesData) {
		this.guidesPanel.updateGuidesData(guidesData);
	}

	@Override
	public GuidesDataType getGuidesDataType() {
		return this.guidesDataType;
	}

	@Override
	public void historyDataCreated() {
	
	}

}
