/*
 * Parameter configuration for the MA guide, identified by the shared MADataCalculator.GUIDES_ID.
 */
package allone.wrtc.frame.canvas.guides.ma;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

public class MAParamCfg extends GuideParamCfg {

	public MAParamCfg() {
		super();
	}

	@Override
	public String getGuidesID() {
		return MADataCalculator.GUIDES_ID;
	}

}
