/*
 * Ties the shared GuideParamCfg to KDJ through KDJCalculator.KDJ_NAME, the ID KDJGuidesUI uses.
 */
package allone.wrtc.frame.canvas.guides.kdj;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * Parameter configuration of the KDJ indicator.
 */
public class KDJParamCfg extends GuideParamCfg {
	private static final long serialVersionUID = 1L;

	@Override
	public String getGuidesID() {
		return KDJCalculator.KDJ_NAME;
	}
}
