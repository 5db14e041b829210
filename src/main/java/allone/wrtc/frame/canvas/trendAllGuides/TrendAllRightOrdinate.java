/*
 * Right-hand ordinate for the trend view: prices are formatted with a two-digit pattern, and
 * bindCanvas ties the ordinate to a TrendAllGuidesPanel through setCanvas.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.frame.canvas.CanvasBase;
import allone.wrtc.frame.canvas.OrdinateCanvas;
import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.tools.NumberFormatter;

public class TrendAllRightOrdinate extends OrdinateCanvas{
    public TrendAllRightOrdinate(OrdinateType type1) {
	        super(type1);
	    }
	    
	    
	    public String getPriceFormat() {
	        return NumberFormatter.buildPattern(2);
	    }
	 
	    public void bindCanvas(TrendAllGuidesPanel canvas){
	        setCanvas((CanvasBase) canvas);
	    }
}
