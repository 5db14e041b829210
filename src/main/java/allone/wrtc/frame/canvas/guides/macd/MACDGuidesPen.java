/*
 * Plugs MACD into the shared panel drawing of PanelGuidesPen by supplying its tag, its three line
 * keys with one colour each, and a default parameter set.
 */
package allone.wrtc.frame.canvas.guides.macd;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.pen.PanelGuidesPen;

import java.awt.Color;

/**
 * Draws the MACD lines in their own panel, as the CCI pen does.
 */
public class MACDGuidesPen extends PanelGuidesPen {

	/**
	 * DIF comes first, so it decides whether anything is drawn at all, and this order must match
	 * the colours in getLineColors.
	 */
	private static final String[] LINE_KEYS = { MACDGuidesCalculator.DIF_LINE, MACDGuidesCalculator.DEA_LINE, MACDGuidesCalculator.MACD_LINE };

	@Override
	public String getGuidesTag() {
		return MACDGuidesCalculator.NAME;
	}

	@Override
	protected String[] getLineKeys() {
		return LINE_KEYS;
	}

	@Override
	protected Color[] getLineColors() {
		return new Color[] { WrtcColor.Color_GuidesPen_MACD_DIF, WrtcColor.Color_GuidesPen_MACD_DEA, WrtcColor.Color_GuidesPen_MACD_PO };
	}

	@Override
	public GuidesParam createParam() {
		GuidesParam param = new GuidesParam(getGuidesTag());
		// The defaults are 12 for the lower period, 26 for the upper period and 9 for the signal
		// period; computePoints shows them in the order that getAllParamKey returns.
		param.setParam(MACDGuidesCalculator.LOWER_PERIOD, 12.0D);
		param.setParam(MACDGuidesCalculator.UPPER_PERIOD, 26.0D);
		param.setParam(MACDGuidesCalculator.SIGNAL_PERIOD, 9.0D);
		return param;
	}
}
