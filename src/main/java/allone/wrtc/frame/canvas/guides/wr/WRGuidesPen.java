/*
 * Draws the single WR line in its own panel through PanelGuidesPen, and supplies its tag, line
 * key, colour and default period.
 */
package allone.wrtc.frame.canvas.guides.wr;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.pen.PanelGuidesPen;

import java.awt.Color;

/**
 * Draws the WR lines in their own panel, as the CCI pen does.
 */
public class WRGuidesPen extends PanelGuidesPen {

	private static final String[] LINE_KEYS = { WRGuide.wrKey };

	@Override
	public String getGuidesTag() {
		return WRGuide.GUIDES_ID;
	}

	@Override
	protected String[] getLineKeys() {
		return LINE_KEYS;
	}

	@Override
	protected Color[] getLineColors() {
		return new Color[] { WrtcColor.Color_GuidesPen_WR };
	}

	@Override
	public GuidesParam createParam() {
		GuidesParam param = new GuidesParam(getGuidesTag());
		// The default period here is 14, not the 12 used by the MTM, PSY and ROC pens, so each
		// value looks over the highs and lows of 14 bars.
		param.setParam(WRGuide.periodKey, 14.0D);
		return param;
	}
}
