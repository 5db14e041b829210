package allone.wrtc.frame.canvas.analyzeshape;

import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Point;
import java.awt.geom.Point2D;

/**
 * Base of the drawing tools made of lines (Gann fan, Fibonacci and golden section levels,
 * regression channel, parallel lines, horizontal and vertical lines). While the mouse is pressed
 * on a finished shape, operateBlock holds the grabbed end handle, or baseLine the grabbed line, or
 * editable is set for the text label. lastPoint and lastOffset remember the pointer and its data
 * index, so lines move in whole data units.
 */
public abstract class LinearShape extends AnalyzeShape {
	protected BasicAnalyzeLine baseLine;
	protected OperateBlock operateBlock;
	protected Point lastPoint;
	protected int lastOffset;
	protected boolean shapeDragging = false;
	/** Distance from the pointer to the centre of the grabbed handle, kept while dragging it. */
	protected Point2D.Float dragOffset = new Point2D.Float();

	@Override
	protected abstract BasicAnalyzeLine getLine();

	/**
	 * Moves the line by dy pixels vertically and, horizontally, by the whole data units between
	 * lastOffset and the unit under the pointer; lastOffset then follows the pointer.
	 */
	protected void moveLine(BasicAnalyzeLine line, int dy, Point mousePoint) {
		Point canvasLocation = canvas.getCanvas().getLocation();
		Point location = canvas.getLocation();
		int index = ChartUtil.findIndex(mousePoint.x - canvasLocation.x - location.x, canvas, true);
		int dx = ChartUtil.indexToX(index, canvas) - ChartUtil.indexToX(lastOffset, canvas);
		Point2D p1 = line.getP1();
		Point2D p2 = line.getP2();
		Point start = new Point((int) p1.getX() + dx, (int) (p1.getY() + dy));
		Point end = new Point((int) p2.getX() + dx, (int) (p2.getY() + dy));
		line.setLine(start, end);
		lastPoint = mousePoint;
		lastOffset = index;
	}
}
