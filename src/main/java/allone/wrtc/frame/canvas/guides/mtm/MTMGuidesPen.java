/*
 * Draws the single momentum line in its own panel through PanelGuidesPen, and supplies its tag,
 * line key, colour and default look-back.
 */
package allone.wrtc.frame.canvas.guides.mtm;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.pen.PanelGuidesPen;

import java.awt.Color;

/**
 * Draws the MTM lines in their own panel, as the CCI pen does.
 */
public class MTMGuidesPen extends PanelGuidesPen {

	private static final String[] LINE_KEYS = { MTMGuide.mtmKey };

	@Override
	public String getGuidesTag() {
		return MTMGuide.GUIDES_ID;
	}

	@Override
	protected String[] getLineKeys() {
		return LINE_KEYS;
	}

	@Override
	protected Color[] getLineColors() {
		return new Color[] { WrtcColor.Color_GuidesPen_MTM };
	}

	@Override
	public GuidesParam createParam() {
		GuidesParam param = new GuidesParam(getGuidesTag());
		// A look-back of 12 bars means each MTM value needs the bar 12 places older, so a series
		// of n bars yields n - 12 values.
		param.setParam(MTMGuide.periodKey, 12.0D);
		return param;
	}
}
