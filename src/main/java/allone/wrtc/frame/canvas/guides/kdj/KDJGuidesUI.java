/*
 * Shows KDJ in a panel of its own (type 2), drawn by a new KDJPen and keyed by
 * KDJCalculator.KDJ_NAME.
 */
package allone.wrtc.frame.canvas.guides.kdj;

import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

public class KDJGuidesUI extends GuidesUI {
	private static final long serialVersionUID = 1L;

	@Override
	public GuidesPen createGuidesDataLinePen() {
		return new KDJPen();
	}

	@Override
	public String getGuidesID() {
		return KDJCalculator.KDJ_NAME;
	}

	@Override
	public int getType() {
		return 2;
	}
}
