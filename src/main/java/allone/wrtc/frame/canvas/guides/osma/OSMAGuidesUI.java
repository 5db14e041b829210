/*
 * Connects OSMA to the chart UI: it creates an OsmaGuidesPen, takes its ID from
 * OsmaGuidesCalculator.indicatorKey, and returns type 2, the same type as MACD and the others.
 */
package allone.wrtc.frame.canvas.guides.osma;

import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

public class OSMAGuidesUI extends GuidesUI {
	private static final long serialVersionUID = 1L;

	@Override
	public GuidesPen createGuidesDataLinePen() {
		return new OsmaGuidesPen();
	}

	@Override
	public String getGuidesID() {
		return OsmaGuidesCalculator.indicatorKey;
	}

	@Override
	public int getType() {
		return 2;
	}
}
