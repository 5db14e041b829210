/*
 * Turns the OSMA series into crossing marks, one GuideResult per series index: -100 where the
 * value goes from above zero to below, +100 for below to above, and 0 elsewhere.
 */
package allone.wrtc.frame.canvas.guides.osma;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;
import java.util.List;

import unnamed.GuideProvider;
import unnamed.GuideResult;

public class OsmaSignalMarkBuilder implements GuideProvider {
	@Override
	public GuideResult[] buildResults(GuidesData guidesData) {
		if(guidesData == null) {
			return null;
		}
		
		double temp = 0;
		List<GuideResult> list = new ArrayList<GuideResult>(50);
		GuideResult result = null;
		
		GuidesSeries[] guidesSeries = guidesData.getSeries(this.getGuideID());
    	
    	result = new GuideResult();
    	// The last index has no older neighbour to compare with, so its mark is 0.
    	result.setCount(guidesSeries.length-1);
    	result.setValue(temp);

    	list.add(0,result);
    	
    	for(int i=(guidesSeries.length-2);i>=0;--i) {
    		temp = 0;
    		// Index i+1 is the bar before i in the calculation's order; a value of exactly zero on
    		// either side counts as no crossing.
    		if(guidesSeries[i+1].getValue()>0&&guidesSeries[i].getValue()<0) {
    			temp = -100;
    		} else if(guidesSeries[i+1].getValue()<0&&guidesSeries[i].getValue()>0) {
    			temp = 100;
    		}
    		
    		result = new GuideResult();
    		result.setCount(i);
        	result.setValue(temp);

        	list.add(0,result);
    	}
    	
		return list.toArray(new GuideResult[0]);
	}
	
	@Override
	public String getGuideID() {
		return OsmaGuidesCalculator.indicatorKey;
	}

}
