/*
 * Plugs the MA indicator into the guides UI under MADataCalculator.GUIDES_ID, returning type 1 and
 * a new MADataLinePen on each call.
 */
package allone.wrtc.frame.canvas.guides.ma;

import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

/**
 * 移动平均线（MA）UI
 * 
 *
 */
public class MAGuidesUI extends GuidesUI {

	@Override
	public String getGuidesID() {
		return MADataCalculator.GUIDES_ID;
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public GuidesPen createGuidesDataLinePen() {
		return new MADataLinePen();
	}

}
