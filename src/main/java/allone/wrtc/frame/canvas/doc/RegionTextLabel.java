/*
 * A rectangle that places and draws a region note's text on the chart canvas. initPosition
 * measures the text, centres it between the region's two x positions and sizes the rectangle to
 * the text. It then converts that pixel position to data coordinates (origX, origY) and back.
 * drawShape paints only after this first placement, filling the rectangle with the background
 * colour when the doc is selected and drawing the text on top.
 */
package allone.wrtc.frame.canvas.doc;

import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Rectangle2D;

public class RegionTextLabel extends Rectangle2D.Float implements
		MouseListener, MouseMotionListener {
	
    private String text = "";
    private int strMargin = 1;
    private int tbMargin = 0;
    private float origX;
    private float origY;
    private boolean initedPositoin = false;
    private int otherHeight = 0;
    
    public String getText() {
		return text;
	}
	
	public void setText( String text ) {
		this.text = text;
	}
    
    public void initPosition( Graphics2D g2, RegionDoc rDoc, ChartCanvas canvas, int otherHeight ){
    	this.otherHeight = otherHeight;
    	int startPosX = rDoc.getStartX();
		int endPosX = rDoc.getEndX();
		int textWidth = (int)g2.getFontMetrics( rDoc.getFont() ).getStringBounds( rDoc.getText(), g2 ).getWidth();
		int textHeight = (int)g2.getFontMetrics( rDoc.getFont() ).getStringBounds( rDoc.getText(), g2 ).getHeight();
		// centre the text horizontally between the two x positions
		if( endPosX > startPosX ){
			// E.g. start 100, end 300 and a text 60 wide give x = 100 + (200 - 60) / 2 = 170; the
			// else branch does the same when the ends are reversed.
			x = startPosX + ((endPosX-startPosX)-textWidth)/2;
		}else{
			x = endPosX + ((startPosX-endPosX)-textWidth)/2;
		}
		
		y = (this.otherHeight+textHeight+20)/2;
		
		width = textWidth;
		height = textHeight;
		
		calcOrigLocation( canvas );
		calcAwtLocation( canvas );
		
		initedPositoin = true;
    }
    
	public void drawShape( Graphics comps, ChartCanvas canvas, RegionDoc threeL ) {
		if( !initedPositoin || text.length() < 0 ){
			return ;
		}
		int slWidth = threeL.getStrokeWidth();
		// Works on a copy of the Graphics, disposed in finally, so the stroke and colour set here
		// do not carry over to the caller.
		Graphics2D g2 = (Graphics2D) comps.create();
		try {
			g2.setStroke(new BasicStroke(slWidth));

			if (threeL.isSelected()) {
				g2.setColor(threeL.getBgColor());
				g2.fill(this);
			}
			drawText(g2, canvas, threeL);
		} finally {
			g2.dispose();
		}
	}
	
	private void drawText(Graphics2D g2, ChartCanvas canvas, RegionDoc threeL) {
		int slWidth = threeL.getStrokeWidth();
		Font thisfont = threeL.getFont();
		Color textcolor = threeL.getLineColor();
		
		if (text == null || text.trim().equals(""))
			return;
		int yFontLength = g2.getFontMetrics(thisfont).getHeight();
		g2.setStroke(new BasicStroke(slWidth));
		g2.setFont(thisfont);
		g2.setColor(textcolor);
		// drawString takes the baseline, so about three quarters of the font height is added to
		// put the glyphs inside the rectangle. With y 50, stroke 1 and height 16 the baseline is
		// 50 + 1 + 0 + 12 = 63.
		g2.drawString(text, (x + strMargin) + slWidth, (int) ((y + slWidth)+ tbMargin + (yFontLength * 3.0 / 4.0)));
	}
	
	public void calcAwtLocation(ChartCanvas canvas) {
		Point pAWTPoint = new Point();
		DataUnitRange dvr = canvas.getViewport();
		int firstX = dvr.getFirstDataPos();
		ValueRange dr = canvas.getData();
		Dimension dm = canvas.getCanvasSize();
		int s = canvas.getUnitWidth();
		int firstUnit = dvr.getFirstDataUnit();
		// The inverse of calcOrigLocation: with firstX 500, unit width 10 and firstUnit 20, origX
		// 53 gives 500 - 33 * 10 = 170.
		pAWTPoint.x = (int) (firstX - (origX - firstUnit) * s);
		pAWTPoint.y = ChartUtil.interpolateRound(origY, dr.getMaxValue(),
				dr.getMinValue(), 0, dm.height);
		
		setRect( pAWTPoint.x, pAWTPoint.y, getWidth(), getHeight() );
		
		return;
	}
	
	public void calcOrigLocation(ChartCanvas canvas) {
		int s = canvas.getUnitWidth();
		DataUnitRange dvr = canvas.getViewport();
		int firstUnit = dvr.getFirstDataUnit();
		int firstX = dvr.getFirstDataPos();
		ValueRange dr = canvas.getData();
		Dimension dm = canvas.getCanvasSize();
		
		float maxV = dr.getMaxValue();
		float minV = dr.getMinValue();

		// Pixel x to data unit: x 170 with firstX 500, unit width 10 and firstUnit 20 gives (500 -
		// 170) / 10 + 20 = 53, computed in floating point because getX returns a double.
		origX = (float)((firstX-getX())/s + firstUnit);
		origY = (float)ChartUtil.interpolateDouble((int) getY(), (double) maxV,
				(double) minV, 0, dm.height);

		return;
	}

	
	public void mouseDragged( MouseEvent x ) {}
    public void mouseMoved( MouseEvent x ) {}

    public void mouseClicked( MouseEvent x ) {}
    public void mouseEntered( MouseEvent x ) {}
    public void mouseExited( MouseEvent x ) {}
    public void mousePressed( MouseEvent x ) {}
    public void mouseReleased( MouseEvent x ) {}
}
