/*
 * Connects MACD to the chart UI: it creates an MACDGuidesPen, reports the MACD name as its ID, and
 * returns type 2, the same type as the PSY, MTM, ROC, WR and OSMA entries.
 */
package allone.wrtc.frame.canvas.guides.macd;

import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

public class MACDGuidesUI extends GuidesUI {
	private static final long serialVersionUID = 1L;

	@Override
	public GuidesPen createGuidesDataLinePen() {
		return new MACDGuidesPen();
	}

	@Override
	public String getGuidesID() {
		return MACDGuidesCalculator.NAME;
	}

	@Override
	public int getType() {
		return 2;
	}
}
