/*
 * Sets up OSMA parameters; only the ID, taken from OsmaGuidesCalculator.indicatorKey, is given
 * here, and GuideParamCfg supplies the rest.
 */
package allone.wrtc.frame.canvas.guides.osma;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * Parameter configuration of the OSMA indicator.
 */
public class OSMAParamCfg extends GuideParamCfg {
	private static final long serialVersionUID = 1L;

	@Override
	public String getGuidesID() {
		return OsmaGuidesCalculator.indicatorKey;
	}
}
