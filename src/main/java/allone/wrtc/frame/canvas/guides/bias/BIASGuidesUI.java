/*
 * Shows BIAS in a panel of its own (type 2), drawn by a new BIASGuidesPen and keyed by
 * BIASGuide.GUIDES_ID.
 */
package allone.wrtc.frame.canvas.guides.bias;

import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

public class BIASGuidesUI extends GuidesUI {
	private static final long serialVersionUID = 1L;

	@Override
	public GuidesPen createGuidesDataLinePen() {
		return new BIASGuidesPen();
	}

	@Override
	public String getGuidesID() {
		return BIASGuide.GUIDES_ID;
	}

	@Override
	public int getType() {
		return 2;
	}
}
