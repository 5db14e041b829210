/*
 * Shows ATR in a panel of its own (type 2), drawn by a new ATRGuidesPen and keyed by
 * ATRGuide.GUIDES_ID.
 */
package allone.wrtc.frame.canvas.guides.atr;

import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

public class ATRGuidesUI extends GuidesUI {
	private static final long serialVersionUID = 1L;

	@Override
	public GuidesPen createGuidesDataLinePen() {
		return new ATRGuidesPen();
	}

	@Override
	public String getGuidesID() {
		return ATRGuide.GUIDES_ID;
	}

	@Override
	public int getType() {
		return 2;
	}
}
