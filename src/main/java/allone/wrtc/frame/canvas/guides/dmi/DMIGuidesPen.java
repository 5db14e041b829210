/*
 * Gives PanelGuidesPen the four DMI line keys, a colour for each and a default parameter set.
 */
package allone.wrtc.frame.canvas.guides.dmi;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.pen.PanelGuidesPen;

import java.awt.Color;

/**
 * Draws the DMI lines in their own panel, as the CCI pen does.
 */
public class DMIGuidesPen extends PanelGuidesPen {

	/**
	 * Kept in step with getLineColors, which lists one colour per key in the same order. The first
	 * two keys, the lines DMIGuideHandler compares, get the DM0 and DM1 colours.
	 */
	private static final String[] LINE_KEYS = { DmiCalculator.blankLabelA, DmiCalculator.blankLabelB, DmiCalculator.blankLabelC, DmiCalculator.blankLabelD };

	@Override
	public String getGuidesTag() {
		return DmiCalculator.guidesID;
	}

	@Override
	protected String[] getLineKeys() {
		return LINE_KEYS;
	}

	@Override
	protected Color[] getLineColors() {
		return new Color[] { WrtcColor.Color_GuidesPen_DMI_DM0, WrtcColor.Color_GuidesPen_DMI_DM1, WrtcColor.Color_GuidesPen_DMI_ADX, WrtcColor.Color_GuidesPen_DMI_ADXR };
	}

	@Override
	public GuidesParam createParam() {
		GuidesParam param = new GuidesParam(getGuidesTag());
		// Default period of 14, stored under DmiCalculator.PERIOD_PARAM.
		param.setParam(DmiCalculator.PERIOD_PARAM, 14.0D);
		return param;
	}
}
