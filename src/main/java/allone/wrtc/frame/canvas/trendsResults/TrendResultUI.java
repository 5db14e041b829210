/*
 * Guides UI for a trend results view under a given guides id. It supplies TrendGuidesPen instances
 * as data line pens and right-side TrendOrdinateArea axes, and reports type 2.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

public class TrendResultUI extends GuidesUI {
	
	private static final long serialVersionUID = -4781595962171597365L;
	
	private String guidesID;
	
	public TrendResultUI(String guidesID) {
		this.guidesID = guidesID;
	}

	@Override
	public GuidesPen createGuidesDataLinePen() {
		return new TrendGuidesPen();
	}
	
	@Override
	public String getGuidesID() {
		return guidesID;
	}

	public TrendOrdinateArea createTrendOrdinateArea() {
		return  new TrendOrdinateArea(OrdinateType.Right_Common);
	}
	
	@Override
	public int getType() {
		return 2;
	}

}
