/*
 * Right-hand ordinate axis for trend result canvases. Labels use NumberFormatter's two-decimal
 * pattern, and attachCanvas binds the axis to its TrendResultsCanvas.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.frame.canvas.OrdinateCanvas;
import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.tools.NumberFormatter;

public class TrendOrdinateArea extends OrdinateCanvas {

	public TrendOrdinateArea(OrdinateType type) {
		super(type);
	}

	@Override
	public String getPriceFormat() {
		return NumberFormatter.buildPattern(2);
	}

	public void attachCanvas(TrendResultsCanvas canvas) {
		this.setCanvas(canvas);
	}
}
