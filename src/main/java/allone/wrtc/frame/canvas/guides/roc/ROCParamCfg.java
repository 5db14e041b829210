/*
 * Sets up ROC parameters; only the ID is given here, so the inherited GuideParamCfg behaviour is
 * keyed by ROC.
 */
package allone.wrtc.frame.canvas.guides.roc;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * Parameter configuration of the ROC indicator.
 */
public class ROCParamCfg extends GuideParamCfg {
	private static final long serialVersionUID = 1L;

	@Override
	public String getGuidesID() {
		return ROCGuide.GUIDES_ID;
	}
}
