/*
 * Connects MTM to the chart UI: it creates an MTMGuidesPen, reports the MTM ID, and returns type
 * 2, the same type as the other separate-panel entries in this document.
 */
package allone.wrtc.frame.canvas.guides.mtm;

import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

public class MTMGuidesUI extends GuidesUI {
	private static final long serialVersionUID = 1L;

	@Override
	public GuidesPen createGuidesDataLinePen() {
		return new MTMGuidesPen();
	}

	@Override
	public String getGuidesID() {
		return MTMGuide.GUIDES_ID;
	}

	@Override
	public int getType() {
		return 2;
	}
}
