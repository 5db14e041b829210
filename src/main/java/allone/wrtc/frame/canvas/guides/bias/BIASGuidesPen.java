/*
 * Gives PanelGuidesPen the single BIAS line key, its colour and a default parameter set.
 */
package allone.wrtc.frame.canvas.guides.bias;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.pen.PanelGuidesPen;

import java.awt.Color;

/**
 * Draws the BIAS lines in their own panel, as the CCI pen does.
 */
public class BIASGuidesPen extends PanelGuidesPen {

	/**
	 * One key per drawn line, in the same order as the colours from getLineColors.
	 */
	private static final String[] LINE_KEYS = { BIASGuide.biasKey };

	@Override
	public String getGuidesTag() {
		return BIASGuide.GUIDES_ID;
	}

	@Override
	protected String[] getLineKeys() {
		return LINE_KEYS;
	}

	@Override
	protected Color[] getLineColors() {
		return new Color[] { WrtcColor.Color_GuidesPen_BIAS };
	}

	@Override
	public GuidesParam createParam() {
		GuidesParam param = new GuidesParam(getGuidesTag());
		// Default period of 6, read under periodKey. PeriodLineGuide needs more bars than the
		// period, so 10 bars give 4 values and 6 bars give none.
		param.setParam(BIASGuide.periodKey, 6.0D);
		return param;
	}
}
