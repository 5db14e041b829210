/*
 * Paints a Swing panel's background from up to three optional colours (start, mid, end) and an
 * integer paint type. Each colour setter stores its value and requests a repaint. paintComponent
 * chooses a drawing path from which colours are non-null. With one colour it fills the whole
 * panel; with start and end but no mid it uses the two-colour path; with mid and at least one
 * other colour it uses the three-colour path. Gradients are drawn through UiHelper, and solid
 * areas are drawn directly with fillRect.
 */
package allone.component.ui.panel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;

import unnamed.UiHelper;

public class GradientPanel extends JPanel {
    private static final long serialVersionUID = -2550795850119226762L;
    
    /**
     * Paint type codes matched by the switches in paintComponent. The values are not in
     * declaration order (TwoColor_Horizontal is 8). Any other int reaches no case, so only the
     * super background is drawn.
     */
    public static final int PaintType_Vertical = 0;
    public static final int PaintType_Horizontal = 1;
    public static final int PaintType_Fill_OneColor = 2;
    public static final int PaintType_Fill_TwoColor_Vertical = 3;
    public static final int PaintType_Fill_TwoColor_Horizontal = 8;
    public static final int PaintType_Gradient_Fill_Vertical = 4;
    public static final int PaintType_Fill_Gradient_Vertical = 5;
    public static final int PaintType_Gradient_Fill_Horizontal = 6;
    public static final int PaintType_Fill_Gradient_Horizontal = 7;
    public Color getStartColor() {
        return startColor;
    }

    /**
     * Passing null clears this stop, which can move painting to another branch, for example from
     * the three-colour path back to a single solid fill. The same holds for the other two colour
     * setters.
     */
    public void setStartColor(Color startColor) {
        this.startColor = startColor;
        this.revalidate();
        this.repaint();
    }

    public Color getMidColor() {
        return midColor;
    }

    public void setMidColor(Color midColor) {
        this.midColor = midColor;
        this.revalidate();
        this.repaint();
    }

    public Color getEndColor() {
        return endColor;
    }

    public void setEndColor(Color endColor) {
        this.endColor = endColor;
        this.revalidate();
        this.repaint();
    }

    /**
     * Which of these three fields are null, not the paint type alone, decides the branch taken in
     * paintComponent.
     */
    private Color startColor;
    private Color midColor;
    private Color endColor;
    /**
     * With the default type, a start+end pair paints start alone over the whole panel.
     */
    private int paintType = PaintType_Fill_OneColor;
    public GradientPanel()
    {
        this.setDoubleBuffered(true);
    }
    
    /**
     * The value is not checked against the constants, and unlike the colour setters this one only
     * repaints without revalidating.
     */
    public void setPaintType(int paintType)
    {
        this.paintType = paintType;
        this.repaint();
    }
    /**
     * this() runs first so the double-buffering set up by the no-arg constructor also applies
     * here.
     */
    public GradientPanel(int _paintType)
    {
        this();
        this.paintType=_paintType;
    }
    
    @Override
    public void paintComponent(Graphics graphics) 
    {
        // Called first so the standard background is laid down before any fill, and it is all that
        // shows when nothing below draws.
        super.paintComponent(graphics);
        // No colours set: only the default background remains.
        if(startColor==null&&this.midColor==null&&this.endColor==null)return;
        // This check and the next two catch exactly one non-null colour, which fills the whole
        // panel whatever the paint type is.
        if(startColor!=null&&this.midColor==null&&this.endColor==null)
        {
            graphics.setColor(startColor);
            Rectangle rect =new Rectangle(0, 0, this.getWidth(), this.getHeight());
            graphics.fillRect(rect.x, rect.y, rect.width, rect.height);
            return;
        }
        if(midColor!=null&&startColor==null&&this.endColor==null)
        {
            graphics.setColor(midColor);
            Rectangle rect =new Rectangle(0, 0, this.getWidth(), this.getHeight());
            graphics.fillRect(rect.x, rect.y, rect.width, rect.height);
            return;
        }
        if(endColor!=null&&midColor==null&&this.startColor==null)
        {
            graphics.setColor(endColor);
            Rectangle rect =new Rectangle(0, 0, this.getWidth(), this.getHeight());
            graphics.fillRect(rect.x, rect.y, rect.width, rect.height);
            return;
        }
        //start , mid, end
        if(this.midColor==null)//start , end(case is only show start , or fill)
        {
            Rectangle rect =new Rectangle(0, 0, this.getWidth(), this.getHeight());
             switch(paintType)
             {
                 // All vertical types, including the fill/gradient mixes, degrade to a single
                 // start-to-end gradient over the full panel when there is no mid colour; true is
                 // the flag passed for vertical layouts.
                 case PaintType_Vertical:
                 case PaintType_Gradient_Fill_Vertical:
                 case PaintType_Fill_Gradient_Vertical:
                     if(endColor==null)return;
                     UiHelper.fillGradient((Graphics2D)graphics,  rect,  startColor,  endColor, true);
                     break;
                 // The horizontal group uses UiHelper.fillNormalGradient rather than fillGradient,
                 // with the false flag used for horizontal layouts.
                 case PaintType_Horizontal:
                 case PaintType_Gradient_Fill_Horizontal:
                 case PaintType_Fill_Gradient_Horizontal:
                     if(endColor==null)return;
                     UiHelper.fillNormalGradient((Graphics2D)graphics,  rect,  startColor,  endColor, false);
                     break;
                 // Only startColor is drawn here; endColor is checked but never painted.
                 case PaintType_Fill_OneColor:     
                     if(endColor==null)return;
                     graphics.setColor(startColor);
                     graphics.fillRect(rect.x, rect.y, rect.width, rect.height);
                     break;
                 case PaintType_Fill_TwoColor_Vertical:      
                 {
                     // Splits at height/2 with integer division: for a height of 120 the start
                     // band covers y 0 to 59 and the end band begins at y 60.
                     Rectangle Rect_start =new Rectangle(0, 0, this.getWidth(), this.getHeight()/2);
                     Rectangle Rect_end =new Rectangle(0, this.getHeight()/2, this.getWidth(), this.getHeight());
                     graphics.setColor(startColor);
                     graphics.fillRect(Rect_start.x, Rect_start.y, Rect_start.width, Rect_start.height);
                     if(endColor!=null)
                     {
                         graphics.setColor(endColor);
                         graphics.fillRect(Rect_end.x, Rect_end.y, Rect_end.width, Rect_end.height);
                     }
                 }
                 break;
                 case PaintType_Fill_TwoColor_Horizontal:        
                 {
                     // Splits at width/2: for a width of 200 the left half is x 0 to 99 in
                     // startColor and the right half starts at x 100 in endColor.
                     Rectangle Rect_start =new Rectangle(0, 0, this.getWidth()/2, this.getHeight() );
                     Rectangle Rect_end =new Rectangle(this.getWidth()/2, 0, this.getWidth()/2 , this.getHeight() );
                     graphics.setColor(startColor);
                     graphics.fillRect(Rect_start.x, Rect_start.y, Rect_start.width, Rect_start.height);
                     if(endColor!=null)
                     {
                         graphics.setColor(endColor);
                         graphics.fillRect(Rect_end.x, Rect_end.y, Rect_end.width, Rect_end.height);
                     }
                 }
                 break;
             }
             return;
        }
        
        //start , mid, end
        switch(paintType)
        {
            // The left half blends start to mid and the right half blends mid to end, so mid sits
            // at the centre line. With no end colour, only the left half is painted.
            case PaintType_Horizontal:
            {
                Rectangle Rect_start =new Rectangle(0, 0, this.getWidth()/2, this.getHeight());
                Rectangle Rect_end =new Rectangle(this.getWidth()/2, 0, this.getWidth()/2, this.getHeight());         
                UiHelper.fillGradient((Graphics2D)graphics,  Rect_start,  startColor,  midColor, false);  
                if(endColor==null)return;
                UiHelper.fillGradient((Graphics2D)graphics,  Rect_end,  midColor,  endColor, false);   
            }
            break;
            // Same as the horizontal case but stacked: the top half blends start to mid and the
            // lower half blends mid to end, with the true flag.
            case PaintType_Vertical:
            { 
                Rectangle Rect_start =new Rectangle(0, 0, this.getWidth(), this.getHeight()/2);
                Rectangle Rect_end =new Rectangle(0, this.getHeight()/2, this.getWidth(), this.getHeight());
                UiHelper.fillGradient((Graphics2D)graphics,  Rect_start,  startColor,  midColor, true);   
                if(endColor==null)return;
                UiHelper.fillGradient((Graphics2D)graphics,  Rect_end,  midColor,  endColor, true);  
            }
            break;
            // Ignores mid and end and floods the panel with startColor.
            case PaintType_Fill_OneColor: 
            {
                Rectangle Rect_start =new Rectangle(0, 0, this.getWidth(), this.getHeight() );
                graphics.setColor(startColor);
                graphics.fillRect(Rect_start.x, Rect_start.y, Rect_start.width, Rect_start.height);
            }
            break;
            // Two solid bands: the top half is start and the lower half is end, so midColor is not
            // used by this type.
            case PaintType_Fill_TwoColor_Vertical:         
            {
                Rectangle Rect_start =new Rectangle(0, 0, this.getWidth(), this.getHeight()/2);
                Rectangle Rect_end =new Rectangle(0, this.getHeight()/2, this.getWidth(), this.getHeight());
                graphics.setColor(startColor);
                graphics.fillRect(Rect_start.x, Rect_start.y, Rect_start.width, Rect_start.height);
                if(endColor!=null)
                {
                    graphics.setColor(endColor);
                    graphics.fillRect(Rect_end.x, Rect_end.y, Rect_end.width, Rect_end.height);
                }
            }
            
            break;
            // Solid left and right halves in start and end; midColor is not drawn.
            case PaintType_Fill_TwoColor_Horizontal:        
            {
                Rectangle Rect_Start =new Rectangle(0, 0, this.getWidth()/2, this.getHeight() );
                Rectangle Rect_end =new Rectangle(this.getWidth()/2, 0, this.getWidth()/2 , this.getHeight() );
                graphics.setColor(startColor);
                graphics.fillRect(Rect_Start.x, Rect_Start.y, Rect_Start.width, Rect_Start.height);
                if(endColor!=null)
                {
                    graphics.setColor(endColor);
                    graphics.fillRect(Rect_end.x, Rect_end.y, Rect_end.width, Rect_end.height);
                }
            }
            break;
            // The top half is a start-to-mid gradient; the lower half is a solid endColor when end
            // is set, otherwise it is left as background.
            case PaintType_Gradient_Fill_Vertical:
            {
                Rectangle Rect_Start =new Rectangle(0, 0, this.getWidth() , this.getHeight()/2 );
                Rectangle Rect_end =new Rectangle(0, this.getHeight()/2, this.getWidth() , this.getHeight() );
                UiHelper.fillGradient((Graphics2D)graphics,  Rect_Start,  startColor,  midColor, true);          
                if(endColor!=null)
                {
                      graphics.setColor(endColor);
                      graphics.fillRect(Rect_end.x, Rect_end.y, Rect_end.width, Rect_end.height);
                }
            }
            break;
            // The reverse of the previous case: the top half is solid startColor and the lower
            // half is a mid-to-end gradient, drawn only when end is set.
            case PaintType_Fill_Gradient_Vertical:
            {
                Rectangle Rect_Start =new Rectangle(0, 0, this.getWidth() , this.getHeight()/2 );
                Rectangle Rect_end =new Rectangle(0, this.getHeight()/2, this.getWidth() , this.getHeight() );
                graphics.setColor(startColor);
                graphics.fillRect(Rect_Start.x, Rect_Start.y, Rect_Start.width, Rect_Start.height);
                if(endColor!=null)
                    UiHelper.fillGradient((Graphics2D)graphics,  Rect_end,  midColor,  endColor, true);  
            }
            break;
            // The left half blends start to mid; the right half is solid endColor if present.
            case PaintType_Gradient_Fill_Horizontal:
            {
                Rectangle Rect_Start =new Rectangle(0, 0, this.getWidth()/2 , this.getHeight() );
                Rectangle Rect_end =new Rectangle(this.getWidth()/2, 0, this.getWidth()/2 , this.getHeight() );
                UiHelper.fillGradient((Graphics2D)graphics,  Rect_Start,  startColor,  midColor, false);    
                if(endColor!=null)
                {
                    graphics.setColor(endColor);
                    graphics.fillRect(Rect_end.x, Rect_end.y, Rect_end.width, Rect_end.height);
                }
            }
            break;
            // Both halves depend on endColor: without it nothing is drawn, even though startColor
            // is selected. With it, the left half is solid start and the right half is a
            // mid-to-end gradient.
            case PaintType_Fill_Gradient_Horizontal:
            {
                Rectangle Rect_Start =new Rectangle(0, 0, this.getWidth()/2 , this.getHeight() );
                Rectangle Rect_end =new Rectangle(this.getWidth()/2, 0, this.getWidth()/2, this.getHeight() );
                graphics.setColor(startColor);
                if(endColor!=null)
                {
                    graphics.fillRect(Rect_Start.x, Rect_Start.y, Rect_Start.width, Rect_Start.height);
                    UiHelper.fillGradient((Graphics2D)graphics,  Rect_end,  midColor,  endColor, false);
                }
            }
             break;
        }
        
    }
}
