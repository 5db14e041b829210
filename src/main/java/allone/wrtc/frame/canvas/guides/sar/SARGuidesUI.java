/*
 * Connects SAR to the chart UI: it creates a SARGuidesPen and reports SARCalculator.NAME as its
 * ID. It returns type 1, unlike every other UI entry in this document.
 */
package allone.wrtc.frame.canvas.guides.sar;

import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

public class SARGuidesUI extends GuidesUI {
	private static final long serialVersionUID = 1L;

	@Override
	public GuidesPen createGuidesDataLinePen() {
		return new SARGuidesPen();
	}

	@Override
	public String getGuidesID() {
		return SARCalculator.NAME;
	}

	@Override
	public int getType() {
		return 1;
	}
}
