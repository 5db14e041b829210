/*
 * Connects PSY to the chart UI: it creates a PSYGuidesPen, reports the PSY ID, and returns type 2,
 * the same type as the other separate-panel entries in this document.
 */
package allone.wrtc.frame.canvas.guides.psy;

import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

public class PSYGuidesUI extends GuidesUI {
	private static final long serialVersionUID = 1L;

	@Override
	public GuidesPen createGuidesDataLinePen() {
		return new PSYGuidesPen();
	}

	@Override
	public String getGuidesID() {
		return PSYGuide.GUIDES_ID;
	}

	@Override
	public int getType() {
		return 2;
	}
}
