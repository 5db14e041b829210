/*
 * Holds one segment of an analysis shape in two forms: canvas pixels (the Line2D coordinates) and
 * chart space as data unit and value (origP1, origP2). setLine stores pixels and derives chart
 * space, while setOrigPoint stores chart space and derives pixels through calcAwtLocation, so the
 * line can be redrawn after the viewport or value range moves. Hit tests take the owning shape's
 * offset off first.
 */
package allone.wrtc.frame.canvas.analyzeshape;

import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

public class BasicAnalyzeLine extends Line2D.Float 
{
	private final int MAX_GAP_FOR_CONTAIN = 4;

	private AnalyzeShape analyzeShape;
	private String name;
    private Point2D.Float origP1 = new Point2D.Float();
    private Point2D.Float origP2 = new Point2D.Float();

	public BasicAnalyzeLine(AnalyzeShape analyzeShape) 
	{
		this.analyzeShape = analyzeShape;
	}

	public void setName(String name) 
	{
		this.name = name;
	}

	public String getName() 
	{
		return this.name;
	}

	public String toString() 
	{
		String msg = "name=" + this.name + ",p1=" + getP1() + ",p2=" + getP2();
		return msg;
	}

	/**
	 * Works on a copy, so the caller's point is not moved.
	 */
	public boolean contains(Point p) 
	{
		Point p2 = new Point(p);
		Point p3 = new Point(p2);
		p3.x -= this.analyzeShape.getOffset().x;
		p3.y -= this.analyzeShape.getOffset().y;
		return contains(p3.x, p3.y);
	}

	public boolean contains(int x, int y) 
	{
		// Distance is to the segment, not the infinite line, so past an end a point hits only
		// within 4 pixels of that end.
		if (super.ptSegDist(x, y) <= 4.0D) 
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns the live chart-space point, not a copy; changing it moves this line's stored
	 * position.
	 */
	public Point2D.Float getPoint1() {
		return origP1;
	}

	public Point2D.Float getPoint2() {
		return origP2;
	}

    /**
     * Keeps the given objects themselves, so a later calcOrigLocation writes into the caller's
     * points.
     */
    public void setOrigPoint(Point2D.Float p1, Point2D.Float p2){
		this.origP1 = p1;
        this.origP2 = p2;
        calcAwtLocation();
    }
    
	public void calcOrigLocation()
	{
		Point2D p1 = super.getP1();
		Point2D p2 = super.getP2();
        
		ChartCanvas chartCanvas = this.analyzeShape.getCanvas();
		int dataUnitWidth = chartCanvas.getUnitWidth();
		DataUnitRange range = chartCanvas.getViewport();
		int beginDataUnit = range.getFirstDataUnit();
		int beginCoor = range.getFirstDataPos();
		ValueRange valueRange = chartCanvas.getData();
		Dimension dim = chartCanvas.getCanvasSize();
		float maxValue = valueRange.getMaxValue();
		float minValue = valueRange.getMinValue();

		// Inverse of calcAwtLocation, where x falls as the data unit rises: beginCoor 500, unit
		// width 10, first unit 100 and x 450 give 50/10+100 = 105.
		float unit1 = (float)((beginCoor - p1.getX()) / dataUnitWidth + beginDataUnit);

		float valueY1 = (float)ChartUtil.interpolateDouble(
			(int)p1.getY(), maxValue, minValue, 0, dim.height);
		origP1.setLocation(unit1, valueY1);

		float unit2 = (float)((beginCoor - p2.getX()) / dataUnitWidth + beginDataUnit);

		float valueY2 = (float)ChartUtil.interpolateDouble(
			(int)p2.getY(), maxValue, minValue, 0, dim.height);
		origP2.setLocation(unit2, valueY2);
	}

	public void calcAwtLocation()
	{
		Point p11 = new Point();
		Point p22 = new Point();

		ChartCanvas chartCanvas = this.analyzeShape.getCanvas();
		DataUnitRange range = chartCanvas.getViewport();
		int beginCoor = range.getFirstDataPos();
		ValueRange valueRange = chartCanvas.getData();
		Dimension dim = chartCanvas.getCanvasSize();
		int width = chartCanvas.getUnitWidth();
		int beginDataUnit = range.getFirstDataUnit();

		p11.x = (int)(beginCoor - (origP1.x - beginDataUnit) * width);
		p11.y = ChartUtil.interpolateRound(origP1.y, 
			valueRange.getMaxValue(), valueRange.getMinValue(), 0, dim.height);

		p22.x = (int)(beginCoor - (origP2.x - beginDataUnit) * width);
		p22.y = ChartUtil.interpolateRound(origP2.y, 
			valueRange.getMaxValue(), valueRange.getMinValue(), 0, dim.height);

		// Uses setNewLine, not setLine, so the rounded pixels do not overwrite the stored
		// chart-space points.
		setNewLine(p11, p22);
	}

	public void setLine(Point2D p1, Point2D p2) {
		super.setLine(p1, p2);
		calcOrigLocation();
	}

	public void setNewLine(Point2D p1, Point2D p2) {
		super.setLine(p1, p2);
	}
}
