/*
 * Holds the canvas settings saved with a chart template: grid line, cross line and indent flags, a
 * horizontal zoom value, a free-form param string, and seven property objects for the canvas
 * parts. Values go in and out through plain getters and setters. notNull reports whether the five
 * parts it checks are all set, and clone makes a field-by-field copy.
 */
package allone.wrtc.template;

import allone.wrtc.frame.canvas.OrdinateAreaProperty;
import allone.wrtc.frame.canvas.WrtcCanvasProperty;
import allone.wrtc.frame.canvas.chart.QuoteLabelProperty;
import allone.wrtc.frame.canvas.chart.QuoteLineProperty;
import allone.wrtc.frame.canvas.chart.pen.HisDataLineProperty;
import allone.wrtc.frame.canvas.component.CrossLineProperty;
import allone.wrtc.frame.canvas.component.HCoordinateProperty;

import java.io.Serializable;

public class TemplateCanvasInfo implements Serializable,Cloneable
{   
    /**
     * Fixed so that instances written by Java serialization can be read back while the fields stay
     * compatible; changing it makes templates serialized earlier unreadable.
     */
    private static final long serialVersionUID = 5005111162624968099L;
    private String param;
    private boolean showGridLine;
    private boolean showCrossLine;
    private boolean showIndent;
    private int zoomX;
    /**
     * Several fields share their type's name; in expressions such as the setter assignments the
     * name resolves to the field, while in declarations it still denotes the type.
     */
    private CrossLineProperty CrossLineProperty;
    private OrdinateAreaProperty OrdinateAreaProperty;
    private WrtcCanvasProperty WrtcCanvasProperty;
    private HisDataLineProperty HisDataLineProperty;
    private QuoteLabelProperty quoteLabelProperty;
    private QuoteLineProperty QuoteLineProperty;
    /**
     * This part and the cross line part are not checked by notNull, so a template can lack them
     * and still count as complete.
     */
    private HCoordinateProperty HCoordinateProperty;
    public String getParam()
    {
        return param;
    }
    
    public void setParam(String param)
    {
        this.param=param;
    }
    
    public HCoordinateProperty getHCoordinateProperty()
    {
        return HCoordinateProperty;
    }

    public void setHCoordinateProperty(HCoordinateProperty coordinateProperty)
    {
        HCoordinateProperty = coordinateProperty;
    }

    public void setCrossLineProperty(CrossLineProperty crossLineProperty)
    {
        CrossLineProperty = crossLineProperty;
    }

    public CrossLineProperty getCrossLineProperty()
    {
        return CrossLineProperty;
    }

    public OrdinateAreaProperty getOrdinateAreaProperty()
    {
        return OrdinateAreaProperty;
    }

    public void setOrdinateAreaProperty(
            OrdinateAreaProperty ordinateAreaProperty)
    {
        OrdinateAreaProperty = ordinateAreaProperty;
    }

    public HisDataLineProperty getHisDataLineProperty()
    {
        return HisDataLineProperty;
    }

    public void setHisDataLineProperty(HisDataLineProperty hisDataLineProperty)
    {
        HisDataLineProperty = hisDataLineProperty;
    }

    public WrtcCanvasProperty getWrtcCanvasProperty()
    {
        return WrtcCanvasProperty;
    }

    public void setWrtcCanvasProperty(WrtcCanvasProperty wrtcCanvasProperty)
    {
        WrtcCanvasProperty = wrtcCanvasProperty;
    }

    public QuoteLabelProperty getQuoteLabelProperty()
    {
        return quoteLabelProperty;
    }

    public void setQuoteLabelProperty(QuoteLabelProperty quoteLabelProperty)
    {
        this.quoteLabelProperty = quoteLabelProperty;
    }

    public QuoteLineProperty getQuoteLineProperty()
    {
        return QuoteLineProperty;
    }

    public void setQuoteLineProperty(QuoteLineProperty quoteLineProperty)
    {
        QuoteLineProperty = quoteLineProperty;
    }

    public boolean isShowGridLine()
    {
        return showGridLine;
    }

    public void setShowGridLine(boolean showGridLine)
    {
        this.showGridLine = showGridLine;
    }

    public boolean isShowCrossLine()
    {
        return showCrossLine;
    }

    public void setShowCrossLine(boolean showCrossLine)
    {
        this.showCrossLine = showCrossLine;
    }


    public boolean isShowIndent()
    {
        return showIndent;
    }

    public void setShowIndent(boolean showIndent)
    {
        this.showIndent = showIndent;
    }


    public int getZoomX()
    {
        return zoomX;
    }

    public void setZoomX(int zoomX)
    {
        this.zoomX = zoomX;
    }

    /**
     * True only when the ordinate area, history data line, canvas, quote label and quote line
     * parts are all non-null; the flags, zoom value and param string play no part in the result.
     */
    public boolean notNull()
    {
       return (OrdinateAreaProperty!=null)
               && (HisDataLineProperty!=null)
                              && (WrtcCanvasProperty!=null)
                                             && (quoteLabelProperty!=null)
                                                            && (QuoteLineProperty!=null);
       
    }
    
    /**
     * Object.clone copies each field, so the copy shares the same property objects with this one,
     * and changing a property object through either instance changes it for both. If cloning
     * throws, this instance itself is returned instead of a copy.
     */
    public Object clone()
    {
        try
        {
            Object o= super.clone();
            
            return o;
        }
        catch (Exception e)
        {
            return this;
        }
    }
}
