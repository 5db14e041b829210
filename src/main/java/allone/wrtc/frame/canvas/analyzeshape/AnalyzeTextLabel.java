package allone.wrtc.frame.canvas.analyzeshape;

import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * The text of a drawing tool, shown in a box tied to the tool's line by a dashed link. Like
 * RegionTextLabel it holds its bounds in canvas pixels and its corner as a data unit and a value
 * (origX, origY), so it follows the chart when the viewport changes. It moves with every drag the
 * tool hands on to it.
 */
public class AnalyzeTextLabel extends Rectangle2D.Float {
	private static final float[] LINK_DASH = { 2.0f, 2.0f };

	private AnalyzeShape analyzeShape;
	private int margin = 1;
	private float origX;
	private float origY;
	private boolean initedPosition = false;
	private Point lastDragPoint;
	private Point2D.Float linkPoint = new Point2D.Float();

	public AnalyzeTextLabel(AnalyzeShape analyzeShape) {
		this.analyzeShape = analyzeShape;
	}

	/**
	 * Puts the label's top left corner at p (canvas pixels) and keeps it as data coordinates.
	 */
	public void initPosition(Point p) {
		x = p.x;
		y = p.y;
		initedPosition = true;
		calcLinkPostion();
		calcOrigLocation();
	}

	/**
	 * The link runs from the label to the middle of the tool's line.
	 */
	public void calcLinkPostion() {
		BasicAnalyzeLine line = analyzeShape.getLine();
		if (line == null) {
			linkPoint.setLocation(getCenterX(), getCenterY());
			return;
		}
		linkPoint.setLocation((line.getX1() + line.getX2()) / 2, (line.getY1() + line.getY2()) / 2);
	}

	public void drawShape(Graphics2D g2) {
		String text = analyzeShape.getText();
		if (!initedPosition || text == null || text.trim().length() == 0) {
			return;
		}
		g2.setFont(analyzeShape.getFont());
		FontMetrics fm = g2.getFontMetrics();
		width = fm.stringWidth(text) + 2 * margin;
		height = fm.getHeight() + 2 * margin;
		calcLinkPostion();
		g2.setColor(analyzeShape.getColor());
		g2.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f,
				LINK_DASH, 0.0f));
		g2.drawLine((int) getCenterX(), (int) getCenterY(), (int) linkPoint.x, (int) linkPoint.y);
		g2.setColor(analyzeShape.getCanvas().getCanvas().buildCanvasProperty()
				.getCanvasAreaBackground());
		g2.fill(this);
		g2.setColor(analyzeShape.getColor());
		g2.setStroke(new BasicStroke(1.0f));
		if (analyzeShape.isSelected()) {
			g2.draw(this);
		}
		g2.drawString(text, x + margin, y + margin + fm.getAscent());
	}

	/**
	 * The point is in canvas coordinates, so the shape offset is removed before testing.
	 */
	public boolean contains(Point p) {
		Point offset = analyzeShape.getOffset();
		return contains(p.x - offset.x, p.y - offset.y);
	}

	/**
	 * Moves the label by the pointer's movement since the previous drag event.
	 */
	public void mouseDragged(MouseEvent e) {
		Point p = e.getPoint();
		if (lastDragPoint != null) {
			x += p.x - lastDragPoint.x;
			y += p.y - lastDragPoint.y;
			calcLinkPostion();
		}
		lastDragPoint = p;
	}

	public void mouseReleased(MouseEvent e) {
		lastDragPoint = null;
		calcLinkPostion();
		calcOrigLocation();
	}

	/**
	 * Pixel to data: unit = (firstDataPos - x) / unitWidth + firstDataUnit, as in BasicAnalyzeLine.
	 */
	public void calcOrigLocation() {
		ChartCanvas canvas = analyzeShape.getCanvas();
		int unitWidth = canvas.getUnitWidth();
		DataUnitRange range = canvas.getViewport();
		ValueRange valueRange = canvas.getData();
		Dimension dim = canvas.getCanvasSize();
		origX = (float) ((range.getFirstDataPos() - getX()) / unitWidth + range.getFirstDataUnit());
		origY = (float) ChartUtil.interpolateDouble((int) getY(), valueRange.getMaxValue(),
				valueRange.getMinValue(), 0, dim.height);
	}

	/**
	 * Inverse of calcOrigLocation.
	 */
	public void calcAwtLocation() {
		ChartCanvas canvas = analyzeShape.getCanvas();
		int unitWidth = canvas.getUnitWidth();
		DataUnitRange range = canvas.getViewport();
		ValueRange valueRange = canvas.getData();
		Dimension dim = canvas.getCanvasSize();
		x = (int) (range.getFirstDataPos() - (origX - range.getFirstDataUnit()) * unitWidth);
		y = ChartUtil.interpolateRound(origY, valueRange.getMaxValue(), valueRange.getMinValue(), 0,
				dim.height);
		calcLinkPostion();
	}
}
