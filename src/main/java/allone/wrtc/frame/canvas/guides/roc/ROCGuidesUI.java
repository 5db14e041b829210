/*
 * Connects ROC to the chart UI: it creates a ROCGuidesPen, reports the ROC ID, and returns type 2,
 * the same type as the other separate-panel entries in this document.
 */
package allone.wrtc.frame.canvas.guides.roc;

import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

public class ROCGuidesUI extends GuidesUI {
	private static final long serialVersionUID = 1L;

	@Override
	public GuidesPen createGuidesDataLinePen() {
		return new ROCGuidesPen();
	}

	@Override
	public String getGuidesID() {
		return ROCGuide.GUIDES_ID;
	}

	@Override
	public int getType() {
		return 2;
	}
}
