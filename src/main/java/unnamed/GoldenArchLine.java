/*
 * Draws a chart line between two points snapped to bar positions, with three half-ellipse arcs at
 * 61.8, 50 and 38.2 percent, dashed extensions to the canvas edges and a bars/price label.
 * Placement is a state machine in shapeType. In state 1 a left press fixes the start and moves to
 * state 2, where mouseMoved makes the end follow the pointer. A second press moves to state 4,
 * where presses pick a handle, the line or the text label, and drags edit the picked part. After
 * mouse input or refreshLayout change the line, updateLabels recomputes the label text and arc
 * geometry that paint reads; refreshLayout re-snaps the endpoints only while the dirty flag set by
 * markDirty or setRatio is up.
 */
package unnamed;

import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.analyzeshape.LinearShape;
import allone.wrtc.frame.canvas.analyzeshape.OperateBlock;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;
import allone.wrtc.frame.tools.NumberFormats;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.Icon;

public class GoldenArchLine extends LinearShape {
	/**
	 * Handle at the line's first point; mousePressed and hitTest test it, and paint draws it while
	 * selected.
	 */
	private OperateBlock				startHandle;
	private OperateBlock				endHandle;
	private BasicAnalyzeLine			analyzeLine;
	private String						barText				= "";
	private String						priceText			= "";
	private String						labelText			= "";
	private String						ratioLabel50		= "50.0";
	private String						ratioLabel618		= "61.8";
	private String						ratioLabel382		= "38.2";
	/**
	 * Previous drag position in canvas coordinates; while it is non-null, refreshLayout returns
	 * early, and mousePressed and mouseReleased clear it.
	 */
	private Point						dragStart;
	private Point						dragCurrent;
	/**
	 * Points where the line's straight extension meets x = 0 and x = canvas width, filled by
	 * updateExtension.
	 */
	private int							extendStartX;
	private int							extendStartY;
	private int							extendEndX;
	private int							extendEndY;
	private int							arcHeight;
	private int							arcWidth;
	/**
	 * Number of bar indices between the two endpoints, set by updateLabels.
	 */
	private int							barPixels;
	private double						barValue;
	/**
	 * Price difference between the endpoints expressed in units of the instrument's last digit.
	 */
	private double						priceValue;
	/**
	 * Returned by getLength and replaced by setRatio; updateLabels divides price units by it and
	 * multiplies the diagonal by it.
	 */
	private float						scale				= 1.5f;
	/**
	 * Top-left corners of the bounding boxes passed to drawArc for each ratio, set by
	 * updateLabels.
	 */
	private Point						arc618Point			= new Point();
	private Point						arc50Point			= new Point();
	private Point						arc382Point			= new Point();
	/**
	 * Set while the start or end handle is dragged so paint shows labelText at that end;
	 * mouseReleased clears both.
	 */
	private boolean						showStartLabel		= false;
	private boolean						showEndLabel		= false;
	private boolean						extensionVisible	= false;

	private Font						labelFont			= new Font("Tahoma", Font.PLAIN, 12);
	/**
	 * Dash of 3 px on, 5 px off, used for the extension lines.
	 */
	protected float[]					dashPattern			= { 3.0f, 5.0f };


	/**
	 * Constructs a new instance of <code>GoldenArchLine</code>.
	 */
	public GoldenArchLine() {
		analyzeLine = new BasicAnalyzeLine(this);
		startHandle = new OperateBlock(this);
		endHandle = new OperateBlock(this);
	}


	@Override
	protected BasicAnalyzeLine getLine() {
		return analyzeLine;
	}


	@Override
	public void layout() {
		// Called from mouseReleased after each interaction to record the line's and label's
		// current positions.
		analyzeLine.calcOrigLocation();
		textLabel.calcOrigLocation();
	}


	/**
	 * Returns no icon.
	 */
	@Override
	public Icon getIcon() {
		return null;
	}


	/**
	 * Updates bound of previous status.
	 */
	@Override
	public void refreshLayout() {
		int dist1;
		int dist2;
		int tmpX;
		int tmpY;
		int labelOffset;
		Rectangle oldRect;
		Point2D tmpPoint1;
		Point2D tmpPoint2;

		// Runs only for an active, fully placed shape (state 4) that is marked dirty and not
		// mid-drag.
		if (!isActive() || (dragStart != null) || !dirty || (shapeType != 4)) return;

		oldRect = textLabel.getBounds();
		// Horizontal gap between the start point and the label, kept so the label can follow the
		// line if it shifts.
		labelOffset = (int) (analyzeLine.getP1().getX() - oldRect.x);
		analyzeLine.calcAwtLocation();
		tmpPoint1 = analyzeLine.getP1();
		tmpPoint2 = analyzeLine.getP2();
		// findIndex turns each endpoint's x into a bar index; indexToX below turns it back into
		// that bar's x, snapping endpoints onto bars.
		dist1 = ChartUtil.findIndex((int) tmpPoint1.getX(), canvas, true);
		dist2 = ChartUtil.findIndex((int) tmpPoint2.getX(), canvas, true);

		// When moved is set, both ends advance one bar to the right and the label keeps its gap to
		// the start point; moved is then cleared so the shift is applied once.
		if (moved) {
			dist1++;
			dist2++;
			// tmpY holds the start x and tmpX the end x despite their names.
			tmpY = ChartUtil.indexToX(dist1, canvas);
			tmpX = ChartUtil.indexToX(dist2, canvas);

			tmpPoint1.setLocation(tmpY, tmpPoint1.getY());
			tmpPoint2.setLocation(tmpX, tmpPoint2.getY());
			analyzeLine.setLine(tmpPoint1, tmpPoint2);
			updateLabels(analyzeLine);
			oldRect.x = (int) analyzeLine.getP1().getX() - labelOffset;
			textLabel.setRect(oldRect);
			textLabel.calcLinkPostion();
			textLabel.calcOrigLocation();
			moved = false;
		} else {
			// Otherwise the ends are re-snapped to the same bars and the label is recalculated
			// from its stored position.
			tmpY = ChartUtil.indexToX(dist1, canvas);
			tmpX = ChartUtil.indexToX(dist2, canvas);
			tmpPoint1.setLocation(tmpY, tmpPoint1.getY());
			tmpPoint2.setLocation(tmpX, tmpPoint2.getY());
			analyzeLine.setNewLine(tmpPoint1, tmpPoint2);
			updateLabels(analyzeLine);
			textLabel.calcAwtLocation();
		}

		// Handles get size 1.0 here; paint() resizes them to the line width on every paint.
		startHandle.setOperatorBlock(analyzeLine.getP1(), 1.0);
		endHandle.setOperatorBlock(analyzeLine.getP2(), 1.0);
		// From here on refreshLayout returns early until markDirty or setRatio marks the shape
		// dirty again.
		dirty = false;
		resizable = false;
	}


	/**
	 * Extends the line through both canvas edges using the slope (y1 - y2) / (x1 - x2). For a line
	 * from (100,200) to (200,100) on an 800 px canvas, the slope is -1, so extendStartY = 300 and
	 * extendEndY = -500.
	 */
	private void updateExtension() {
		extensionVisible = false;

		Dimension viewSize = canvas.getCanvasSize();

		// Endpoints within 10 px horizontally hide the extension, which also keeps the slope
		// division away from a zero or tiny denominator.
		if (Math.abs(analyzeLine.getX1() - analyzeLine.getX2()) <= 10) {
			extensionVisible = false;
		} else {
			extendStartX = 0;
			extendEndX = viewSize.width;
			extendStartY = (int) ((float) analyzeLine.getY1() - (float) (analyzeLine.getY1() - analyzeLine.getY2()) / (float) (analyzeLine.getX1() - analyzeLine.getX2()) * (float) (analyzeLine.getX1() - extendStartX));
			extendEndY = (int) ((float) analyzeLine.getY1() - (float) (analyzeLine.getY1() - analyzeLine.getY2()) / (float) (analyzeLine.getX1() - analyzeLine.getX2()) * (float) (analyzeLine.getX1() - extendEndX));
			extensionVisible = true;
		}
	}


	/**
	 * According to the interface, <code>draw</code> method can make the graphic
	 * unit be as the object. If the graphic unit is selected, the edit handler
	 * will be shown.
	 * 
	 * @param graphics the <code>Graphics</code> object.
	 */
	@Override
	public void paint(Graphics graphics) {
		if (!isActive()) return;

		// Works on a copy of the graphics context so stroke, font and color changes stay local;
		// the copy is disposed in the finally block.
		Graphics2D g2d = (Graphics2D) graphics.create();

		try {
			// Extension and handles are recomputed on every paint so they track the current line
			// and line width.
			updateExtension();
			updateHandles();
			g2d.setColor(getColor());
			g2d.setStroke(new BasicStroke(getLineWidth()));

			if (analyzeLine != null) {
				g2d.draw(analyzeLine);

				// Screen y grows downward. If the end lies below the start, each arc is drawn as
				// the upper half of its ellipse (0 to 180 degrees). A box side is twice ratio
				// times arcWidth or arcHeight; for example, arcWidth 100 gives a 61.8% arc 123 px
				// wide. Labels go at the end x and at each arc's top y.
				if (analyzeLine.y2 > analyzeLine.y1) {
					g2d.drawArc(arc618Point.x, arc618Point.y, (int) (arcWidth * 0.618 * 2), (int) (arcHeight * 0.618 * 2), 0, 180);
					g2d.drawArc(arc50Point.x, arc50Point.y, (int) (arcWidth * 0.500 * 2), (int) (arcHeight * 0.500 * 2), 0, 180);
					g2d.drawArc(arc382Point.x, arc382Point.y, (int) (arcWidth * 0.382 * 2), (int) (arcHeight * 0.382 * 2), 0, 180);
					g2d.setFont(labelFont);
					g2d.drawString(ratioLabel50, analyzeLine.x2, arc50Point.y);
					g2d.drawString(ratioLabel618, analyzeLine.x2, arc618Point.y);
					g2d.drawString(ratioLabel382, analyzeLine.x2, arc382Point.y);
				} else if (analyzeLine.y2 == analyzeLine.y1) {
					// A level line draws no arcs while the shape is still in state 1.
					if (shapeType != 1) {
						g2d.drawArc(arc618Point.x, arc618Point.y, (int) (arcWidth * 0.618 * 2), (int) (arcHeight * 0.618 * 2), 0, 180);
						g2d.drawArc(arc50Point.x, arc50Point.y, (int) (arcWidth * 0.5 * 2), (int) (arcHeight * 0.5 * 2), 0, 180);
						g2d.drawArc(arc382Point.x, arc382Point.y, (int) (arcWidth * 0.382 * 2), (int) (arcHeight * 0.382 * 2), 0, 180);
						g2d.setFont(labelFont);
						g2d.drawString(ratioLabel50, analyzeLine.x2, arc50Point.y);
						g2d.drawString(ratioLabel618, analyzeLine.x2, arc618Point.y);
						g2d.drawString(ratioLabel382, analyzeLine.x2, arc382Point.y);
					}
				} else {
					// If the end lies above the start, the lower halves are drawn, and the labels
					// sit below the end point at ratio times arcHeight.
					g2d.drawArc(arc618Point.x, arc618Point.y, (int) (arcWidth * 0.618 * 2), (int) (arcHeight * 0.618 * 2), 0, -180);
					g2d.drawArc(arc50Point.x, arc50Point.y, (int) (arcWidth * 0.5 * 2), (int) (arcHeight * 0.5 * 2), 0, -180);
					g2d.drawArc(arc382Point.x, arc382Point.y, (int) (arcWidth * 0.382 * 2), (int) (arcHeight * 0.382 * 2), 0, -180);
					g2d.setFont(labelFont);
					g2d.drawString(ratioLabel50, analyzeLine.x2, (float) (analyzeLine.y2 + arcHeight * 0.5));
					g2d.drawString(ratioLabel618, analyzeLine.x2, (float) (analyzeLine.y2 + arcHeight * 0.618));
					g2d.drawString(ratioLabel382, analyzeLine.x2, (float) (analyzeLine.y2 + arcHeight * 0.382));
				}
			}

			// Handles show only for a selected shape whose placement has begun.
			if (isSelected() && (shapeType != 1)) {
				g2d.draw(startHandle);
				g2d.draw(endHandle);
			}

			g2d.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, dashPattern, 1.0f));

			if (movable && extensionVisible) {
				// Each dashed segment runs from a canvas edge to the endpoint on that side, so the
				// line itself stays solid.
				if (analyzeLine.x1 > analyzeLine.x2) {
					g2d.drawLine(extendStartX, extendStartY, (int) analyzeLine.x2, (int) analyzeLine.y2);
					g2d.drawLine((int) analyzeLine.x1, (int) analyzeLine.y1, extendEndX, extendEndY);
				} else {
					g2d.drawLine(extendStartX, extendStartY, (int) analyzeLine.x1, (int) analyzeLine.y1);
					g2d.drawLine((int) analyzeLine.x2, (int) analyzeLine.y2, extendEndX, extendEndY);
				}
			}

			// Fills a rectangle of the canvas background color, sized to labelText, above the
			// dragged end, then draws the text on it so it stays readable over the chart.
			if (showStartLabel) {
				g2d.setFont(labelFont);
				g2d.setColor(getCanvas().getCanvas().buildCanvasProperty().getCanvasAreaBackground());
				int buttonTextHeight = (int) g2d.getFontMetrics().getStringBounds(labelText, g2d).getHeight();
				int buttonTextWidth = (int) g2d.getFontMetrics().getStringBounds(labelText, g2d).getWidth();
				g2d.fillRect((int) analyzeLine.getX1(), (int) analyzeLine.getY1() - buttonTextHeight, buttonTextWidth, buttonTextHeight);
				g2d.setColor(getColor());
				g2d.drawString(labelText, (int) analyzeLine.getX1(), (int) analyzeLine.getY1());
			} else if (showEndLabel) {
				g2d.setFont(labelFont);
				g2d.setColor(getCanvas().getCanvas().buildCanvasProperty().getCanvasAreaBackground());
				int buttonTextHeight = (int) g2d.getFontMetrics().getStringBounds(labelText, g2d).getHeight();
				int buttonTextWidth = (int) g2d.getFontMetrics().getStringBounds(labelText, g2d).getWidth();
				g2d.fillRect((int) analyzeLine.getX2(), (int) analyzeLine.getY2() - buttonTextHeight, buttonTextWidth, buttonTextHeight);
				g2d.setColor(getColor());
				g2d.drawString(labelText, (int) analyzeLine.getX2(), (int) analyzeLine.getY2());
			}

			textLabel.drawShape(g2d);
		} finally {
			g2d.dispose();
		}
	}


	/**
	 * Updates the edit handles according to current location and line width.
	 */
	private void updateHandles() {
		Point2D p1 = analyzeLine.getP1();
		Point2D p2 = analyzeLine.getP2();

		startHandle.setOperatorBlock(p1, getLineWidth());
		endHandle.setOperatorBlock(p2, getLineWidth());
	}


	/**
	 * Processes the <code>mousePressed</code> event when created(two clicks).
	 */
	@Override
	public void mousePressed(MouseEvent event) {
		if (!isActive()) return;

		Point2D p1;
		Point point;
		Point pressedPoint;

		// Clearing dragStart lets refreshLayout run again.
		dragCurrent = null;
		dragStart = null;

		pressedPoint = event.getPoint();
		point = new Point();
		// The press point and its bar index are kept in inherited fields for later drag handling.
		lastPoint = pressedPoint;

		// Event coordinates are shifted by the chart's and canvas's locations to get canvas
		// coordinates.
		Point chartLoc = canvas.getCanvas().getLocation();
		Point panelBias = canvas.getLocation();

		lastOffset = ChartUtil.findIndex(lastPoint.x - chartLoc.x - panelBias.x, canvas, true);
		point.y = pressedPoint.y - chartLoc.y - panelBias.y;

		if (event.getButton() == MouseEvent.BUTTON1) {
			if (shapeType == 1) {
				shapeType = 2; /* Begin first click */
				// The first click puts both ends on the pressed bar, so the line starts with zero
				// length.
				point.x = ChartUtil.indexToX(ChartUtil.findIndex(pressedPoint.x - chartLoc.x - panelBias.x, canvas, true), canvas);
				analyzeLine.setLine(point, point);
			} else if (shapeType == 2) {
				shapeType = 4; /* Second click */
				p1 = analyzeLine.getP1();
				Point p = new Point();
				p.x = ChartUtil.indexToX(ChartUtil.findIndex(pressedPoint.x - chartLoc.x - panelBias.x, canvas, true), canvas);
				p.y = pressedPoint.y - chartLoc.y - panelBias.y;
				analyzeLine.setLine(p1, p);
				updateLabels(analyzeLine);
				// The label goes 40 px above the end point, or 40 px below it if that would leave
				// the canvas top; for example, end y 25 gives top -15, which becomes 65. It is
				// centred between the endpoints.
				int top = (int) (analyzeLine.getP2().getY() - 40);

				if (top < 0) {
					top = (int) (analyzeLine.getP2().getY() + 40);
				}

				textLabel.initPosition(new Point((int) (analyzeLine.getP1().getX() + analyzeLine.getP2().getX()) / 2, top));
			} else if (shapeType == 4) {
				setSelected(true);
				pressedPoint.x -= panelBias.x + chartLoc.x;
				pressedPoint.y -= panelBias.y + chartLoc.y;

				boolean lineSelected = analyzeLine.contains(pressedPoint);
				boolean startSelected = startHandle.contains(pressedPoint);
				boolean endSelected = endHandle.contains(pressedPoint);

				if (textLabel.contains(pressedPoint)) {
					editable = true;
				} else if (startSelected) {
					operateBlock = startHandle;
				} else if (endSelected) {
					operateBlock = endHandle;
				} else if (lineSelected) {
					baseLine = analyzeLine;
				}
			}
		} else if (shapeType == 4) setSelected(true);
	}


	/**
	 * Recomputes the bar/price label and the arc geometry from the line.
	 */
	private void updateLabels(BasicAnalyzeLine line) {
		ValueRange priceArea = canvas.getData();
		ChartDataTypeParam dataType = canvas.getChartParam();

		int keyStart = ChartUtil.findIndex((int) line.x1, canvas, true);
		int keyEnd = ChartUtil.findIndex((int) line.x2, canvas, true);

		int maxIndex = Math.max(keyStart, keyEnd);
		int minIndex = Math.min(keyStart, keyEnd);

		// If either end maps to a negative index, all fields keep their previous values.
		if (minIndex < 0) return;

		barPixels = (maxIndex - minIndex);
		barText = NumberFormats.formatWithDigits(barPixels, 0);

		int digit = dataType.getInstrument().getDigit();
		// Converts each end's y pixel to a price over the visible value range and canvas height.
		double yValue = ChartUtil.interpolateDouble((int) line.y2, (double) priceArea.getMaxValue(), (double) priceArea.getMinValue(), 0, canvas.getCanvasSize().height);
		double yValue1 = ChartUtil.interpolateDouble((int) line.y1, (double) priceArea.getMaxValue(), (double) priceArea.getMinValue(), 0, canvas.getCanvasSize().height);

		barValue = barPixels;
		// For example, with digit 4, a price difference of 0.0125 gives priceValue 125.
		priceValue = Math.abs(yValue1 - yValue) * Math.pow(10, digit);
		priceText = NumberFormats.formatWithDigits(priceValue, 0);
		labelText = barText + "/" + priceText;

		// The diagonal is measured in bars, with price scaled down by scale. For 30 bars, 60 price
		// units and scale 1.5, it is sqrt(40*40 + 30*30) = 50. diagonal4 is then 75 price units.
		float diagonal2 = (float) Math.sqrt(priceValue * priceValue / (scale * scale) + barValue * barValue);
		float diagonal4 = this.getLength() * diagonal2;

		// Each arc origin lies ratio times the diagonal bars past the end bar, using a fractional
		// index; for the example, the 50% origin is 25 bars on.
		arc618Point.x = ChartUtil.indexToXExact(keyEnd + diagonal2 * 0.618, canvas);
		arc50Point.x = ChartUtil.indexToXExact(keyEnd + diagonal2 * 0.500, canvas);
		arc382Point.x = ChartUtil.indexToXExact(keyEnd + diagonal2 * 0.382, canvas);
		// Each origin's price is the end price plus ratio times diagonal4, turned back into a
		// price by 10^-digit and then into a pixel; for the example, the 50% origin is 37.5 units
		// above the end price.
		arc618Point.y = ChartUtil.interpolateRound((float) (yValue + diagonal4 * Math.pow(10, -digit) * 0.618), priceArea.getMaxValue(), priceArea.getMinValue(), 0, canvas.getCanvasSize().height);
		arc50Point.y = ChartUtil.interpolateRound((float) (yValue + diagonal4 * Math.pow(10, -digit) * 0.500), priceArea.getMaxValue(), priceArea.getMinValue(), 0, canvas.getCanvasSize().height);
		arc382Point.y = ChartUtil.interpolateRound((float) (yValue + diagonal4 * Math.pow(10, -digit) * 0.382), priceArea.getMaxValue(), priceArea.getMinValue(), 0, canvas.getCanvasSize().height);
		// Both sizes are twice the distance from the end point to the 50% origin; paint()
		// multiplies them again by the ratio and 2.
		arcWidth = (int) (2.0f * (line.x2 - arc50Point.x));
		arcHeight = (int) (2.0f * (line.y2 - arc50Point.y));
	}


	@Override
	public void markDirty() {
		// New chart data forces refreshLayout to re-snap the line on its next call.
		if (canvas.isChanged()) dirty = true;
	}


	/**
	 * Processes the <code>mouseReleased</code> event by save the analyze line
	 * and label.
	 */
	@Override
	public void mouseReleased(MouseEvent event) {
		// Clearing dragStart lets refreshLayout run again; the drag targets and end labels are
		// reset for the next press.
		dragCurrent = null;
		dragStart = null;
		textLabel.mouseReleased(event);
		layout();
		operateBlock = null;
		baseLine = null;
		editable = false;
		lastPoint = null;
		lastOffset = 0;
		showStartLabel = false;
		showEndLabel = false;
	}


	/**
	 * Processes the <code>mouseDragged</code> event by change the location or
	 * size of the modify symbols according to the new position of the mouse
	 * pointer.
	 */
	@Override
	public void mouseDragged(MouseEvent event) {
		// Only a fully placed shape reacts to drags.
		if (!isActive() || (shapeType != 4)) return;

		int deltaY;
		Point mouseLoc;
		Point chartLoc;
		Point panelBias;
		Point2D endPoint;

		mouseLoc = event.getPoint();
		chartLoc = canvas.getCanvas().getLocation();
		panelBias = canvas.getLocation();

		Point endHandleLocation = new Point();

		endHandleLocation.x = mouseLoc.x - panelBias.x - chartLoc.x;
		endHandleLocation.y = mouseLoc.y - panelBias.y - chartLoc.y;
		dragCurrent = endHandleLocation;

		// The first drag event is its own start, so its deltaY is 0.
		if (dragStart == null) dragStart = dragCurrent;

		// Vertical movement since the previous drag event, passed to moveLine.
		deltaY = dragCurrent.y - dragStart.y;

		if (isSelected() && shapeType == 4) {
			if (operateBlock != null) {
				// Dragging a handle snaps that end's x to the nearest bar while its y follows the
				// pointer; the other end stays fixed.
				if (operateBlock.equals(startHandle)) {
					showStartLabel = true;
					endPoint = analyzeLine.getP2();
					endHandleLocation.x = ChartUtil.indexToX(ChartUtil.findIndex(endHandleLocation.x, canvas, true), canvas);
					analyzeLine.setLine(endHandleLocation, endPoint);
					updateLabels(analyzeLine);
				} else if (operateBlock.equals(endHandle)) {
					showEndLabel = true;
					endPoint = analyzeLine.getP1();
					endHandleLocation.x = ChartUtil.indexToX(ChartUtil.findIndex(endHandleLocation.x, canvas, true), canvas);
					analyzeLine.setLine(endPoint, endHandleLocation);
					updateLabels(analyzeLine);
				}
			} else if (baseLine != null) {
				moveLine(analyzeLine, deltaY, mouseLoc);
				updateLabels(analyzeLine);
				textLabel.mouseDragged(event);
			} else if (editable) {
				textLabel.mouseDragged(event);
			}
		}

		// The next event's delta is measured from this one.
		dragStart = dragCurrent;
	}


	/**
	 * Processes the <code>mouseMoved</code> event by update the graphic units
	 * shape according to the new position.
	 */
	@Override
	public void mouseMoved(MouseEvent event) {
		if (!isActive()) return;

		// Only while the end is being placed: the end follows the pointer, snapped to a bar, and
		// the arcs and label are recomputed.
		if (shapeType == 2) {
			Point pos;
			Point p0;
			Point chartLoc;
			Point panelBias;
			Point2D startPos;

			pos = event.getPoint();
			chartLoc = canvas.getCanvas().getLocation();
			panelBias = canvas.getLocation();
			p0 = new Point();
			p0.y = pos.y - panelBias.y - chartLoc.y;
			p0.x = ChartUtil.indexToX(ChartUtil.findIndex(pos.x - chartLoc.x - panelBias.x, canvas, true), canvas);
			startPos = analyzeLine.getP1();

			analyzeLine.setLine(startPos, p0);
			updateLabels(analyzeLine);
		}
	}


	@Override
	public void keyPressed(KeyEvent ke) {}


	@Override
	public void keyReleased(KeyEvent ke) {}


	@Override
	public void keyTyped(KeyEvent ke) {}


	@Override
	public void changeLookAndFeel(String propName) {}


	@Override
	public void updateClientColor() {}


	/**
	 * Return true if the point is in the graphic units range.
	 */
	@Override
	public boolean hitTest(Point point) {
		// While the end is being placed, every point counts as a hit.
		if (shapeType == 2) return true;

		boolean isMatchLine = analyzeLine.contains(point);
		boolean isMatchText = textLabel.contains(point);
		boolean isMatchStart = startHandle.contains(point);
		boolean isMatchEnd = endHandle.contains(point);

		if (isMatchText || isMatchStart || isMatchEnd || isMatchLine) return true;

		return false;
	}


	/**
	 * According to the interface, return the graphic units unique label.
	 */
	@Override
	public String getLabel() {
		return "GoldenArchLine";
	}


	/**
	 * Returns the ratio used to scale the arcs.
	 * 
	 * @see LinearShape#getLength()
	 */
	@Override
	public float getLength() {
		// updateLabels reads scale through this method when it sizes the arcs.
		return scale;
	}


	@Override
	public String getName() {
		return WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_PropName);
	}


	@Override
	public void setRatio(float scale) {
		// Marked dirty so refreshLayout recomputes with the new scale.
		this.scale = scale;
		dirty = true;
	}
}
