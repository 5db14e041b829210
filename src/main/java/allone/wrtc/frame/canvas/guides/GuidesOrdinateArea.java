package allone.wrtc.frame.canvas.guides;

import allone.wrtc.frame.canvas.OrdinateCanvas;
import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.tools.NumberFormatter;

/**
 * Ordinate area of an indicator panel. Indicator values are labelled with two digits.
 */
public class GuidesOrdinateArea extends OrdinateCanvas {

	public GuidesOrdinateArea(OrdinateType ordinateType) {
		super(ordinateType);
	}

	public String getPriceFormat() {
		return NumberFormatter.buildPattern(2);
	}
}
