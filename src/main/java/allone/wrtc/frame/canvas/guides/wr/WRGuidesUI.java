/*
 * Connects WR to the chart UI: it creates a WRGuidesPen, reports the WR ID, and returns type 2,
 * the same type as the other separate-panel entries in this document.
 */
package allone.wrtc.frame.canvas.guides.wr;

import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

public class WRGuidesUI extends GuidesUI {
	private static final long serialVersionUID = 1L;

	@Override
	public GuidesPen createGuidesDataLinePen() {
		return new WRGuidesPen();
	}

	@Override
	public String getGuidesID() {
		return WRGuide.GUIDES_ID;
	}

	@Override
	public int getType() {
		return 2;
	}
}
