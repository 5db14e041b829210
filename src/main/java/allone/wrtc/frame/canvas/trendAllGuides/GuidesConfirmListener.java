/*
 * OK button listener for the trend configuration dialog. It clears the component's trend settings,
 * then handles each guide ID in the store whose check box is selected. For such a guide it reads
 * the edited parameters and percent and wraps them, together with the component's history data
 * type, into a GuideTrendParam for the component. Finally it disposes the dialog.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.datastore.guides.GuideStore;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.trendjudge.GuideTrendParam;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class GuidesConfirmListener implements ActionListener {
    final TrendAllCfg cfg;
    private final TrendAllGuideComponent guidesCtrl;
    GuidesConfirmListener(TrendAllCfg cfg,TrendAllGuideComponent ctrl) {
        this.cfg = cfg;
        this.guidesCtrl = ctrl;
    }
    public void actionPerformed(ActionEvent event) {
    	String names[] = GuideStore.getInstance().getGuideIDs();
    	this.guidesCtrl.clearTrend();
    	for(int i=0;i<names.length;i++){
    		// Check boxes are looked up by guide ID in the map that TrendAllDataCfgPanel filled.
    		JCheckBox box = (JCheckBox)this.cfg.selectComponent.get(names[i]);
    		if(box.isSelected()){
    			GuideParamCfg cfg = GuideParamCfg.getGuidesParamCfg(names[i]);
    			cfg.getConfigPanel();// makes sure the input fields read by setGuidesParam exist
    			cfg.setGuidesParam();
    			GuidesDataType type = new GuidesDataType();
    			type.setGuidesParam(cfg.getGuidesParam());
    			type.setHisDataType(this.guidesCtrl.getHistoryDataType());
    			
    			GuideTrendParam param = new GuideTrendParam(type,cfg.getPercent());
    			this.guidesCtrl.setTrendParam(param);
    		}
    		
    	}
        this.cfg.dialog.dispose();
    }
}
