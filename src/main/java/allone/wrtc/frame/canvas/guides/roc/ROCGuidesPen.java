/*
 * Draws the single ROC line in its own panel through PanelGuidesPen, and supplies its tag, line
 * key, colour and default period.
 */
package allone.wrtc.frame.canvas.guides.roc;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.pen.PanelGuidesPen;

import java.awt.Color;

/**
 * Draws the ROC lines in their own panel, as the CCI pen does.
 */
public class ROCGuidesPen extends PanelGuidesPen {

	private static final String[] LINE_KEYS = { ROCGuide.rocKey };

	@Override
	public String getGuidesTag() {
		return ROCGuide.GUIDES_ID;
	}

	@Override
	protected String[] getLineKeys() {
		return LINE_KEYS;
	}

	@Override
	protected Color[] getLineColors() {
		return new Color[] { WrtcColor.Color_GuidesPen_ROC };
	}

	@Override
	public GuidesParam createParam() {
		GuidesParam param = new GuidesParam(getGuidesTag());
		// A period of 12 compares each close with the close 12 bars older, so n bars yield n - 12
		// values.
		param.setParam(ROCGuide.periodKey, 12.0D);
		return param;
	}
}
