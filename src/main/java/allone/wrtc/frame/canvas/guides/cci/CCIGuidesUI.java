/*
 * Shows CCI in a panel of its own (type 2), drawn by a new CciGuidesPen and keyed by
 * CciGuidesCalculator.lookupKey.
 */
package allone.wrtc.frame.canvas.guides.cci;

import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

public class CCIGuidesUI extends GuidesUI {
	private static final long serialVersionUID = 1L;

	@Override
	public GuidesPen createGuidesDataLinePen() {
		return new CciGuidesPen();
	}

	@Override
	public String getGuidesID() {
		return CciGuidesCalculator.lookupKey;
	}

	@Override
	public int getType() {
		return 2;
	}
}
