/*
 * Draws the single PSY line in its own panel through PanelGuidesPen, and supplies its tag, line
 * key, colour and default period.
 */
package allone.wrtc.frame.canvas.guides.psy;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.pen.PanelGuidesPen;

import java.awt.Color;

/**
 * Draws the PSY lines in their own panel, as the CCI pen does.
 */
public class PSYGuidesPen extends PanelGuidesPen {

	private static final String[] LINE_KEYS = { PSYGuide.psyKey };

	@Override
	public String getGuidesTag() {
		return PSYGuide.GUIDES_ID;
	}

	@Override
	protected String[] getLineKeys() {
		return LINE_KEYS;
	}

	@Override
	protected Color[] getLineColors() {
		return new Color[] { WrtcColor.Color_GuidesPen_PSY };
	}

	@Override
	public GuidesParam createParam() {
		GuidesParam param = new GuidesParam(getGuidesTag());
		// With a period of 12, each value counts up-closes over 12 bar pairs, so it moves in steps
		// of 100 / 12, about 8.33.
		param.setParam(PSYGuide.periodKey, 12.0D);
		return param;
	}
}
