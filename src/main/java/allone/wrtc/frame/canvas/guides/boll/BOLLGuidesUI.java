/*
 * Shows BOLL on the price chart itself (type 1), drawn by a new BollGuidesPen and keyed by
 * BollGuidesCalculator.bollKey.
 */
package allone.wrtc.frame.canvas.guides.boll;

import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

public class BOLLGuidesUI extends GuidesUI {
	private static final long serialVersionUID = 1L;

	@Override
	public GuidesPen createGuidesDataLinePen() {
		return new BollGuidesPen();
	}

	@Override
	public String getGuidesID() {
		return BollGuidesCalculator.bollKey;
	}

	@Override
	public int getType() {
		return 1;
	}
}
