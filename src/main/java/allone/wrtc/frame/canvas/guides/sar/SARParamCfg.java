/*
 * Sets up SAR parameters; only the ID, SARCalculator.NAME, is given here, and GuideParamCfg
 * supplies the rest.
 */
package allone.wrtc.frame.canvas.guides.sar;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * Parameter configuration of the SAR indicator.
 */
public class SARParamCfg extends GuideParamCfg {
	private static final long serialVersionUID = 1L;

	@Override
	public String getGuidesID() {
		return SARCalculator.NAME;
	}
}
