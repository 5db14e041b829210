/*
 * Draws and edits a fan of analysis lines on a chart canvas, built from an anchor point and an end
 * point that are snapped to data indexes. A first left click places the anchor (shapeType 1 to 2),
 * mouse moves then stretch the base line flat from it, and a second click (2 to 4) builds every
 * line from the index gap, the price scale and gannRatio. Eight level lines share the anchor: four
 * end on the end's x at 1/2, 1/3, 1/4 and 1/8 of the vertical offset, and four end on the end's y
 * at those fractions of the x span. Each line gets an extension to the canvas edge during paint.
 * In state 4, presses pick a handle, line or label, drags reshape or move the fan, and
 * refreshLayout re-snaps it after markDirty or setRatio.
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

public class GannLine extends LinearShape {
	/**
	 * Main line from anchor to end; getLine returns it, the drag handles sit on its two endpoints,
	 * and every level line shares its first point.
	 */
	private BasicAnalyzeLine baseLine3;
	private BasicAnalyzeLine level1Line; // 1/2 of the price span
	private BasicAnalyzeLine level2Line; // 1/3 of the price span
	private BasicAnalyzeLine level3Line; // 1/4 of the price span
	private BasicAnalyzeLine level4Line; // 1/8 of the price span
	private BasicAnalyzeLine level5Line; // 1/2 of the time span
	private BasicAnalyzeLine level6Line; // 1/3 of the time span
	private BasicAnalyzeLine level7Line; // 1/4 of the time span
	private BasicAnalyzeLine level8Line; // 1/8 of the time span
	private String startLabel = "";
	private String endLabel = "";
	private String labelText = "";
	private Font labelFont = new Font("Tahoma", Font.PLAIN, 12);
	/**
	 * Rebuilt in each paint by extendLineToEdge from the matching line's end to the canvas edge;
	 * mousePressed and hitTest also test them, so they count as part of the shape.
	 */
	private BasicAnalyzeLine baseExtension;
	private BasicAnalyzeLine level1Extension;
	private BasicAnalyzeLine level2Extension;
	private BasicAnalyzeLine level3Extension;
	private BasicAnalyzeLine level4Extension;
	private BasicAnalyzeLine level5Extension;
	private BasicAnalyzeLine level6Extension;
	private BasicAnalyzeLine level7Extension;
	private BasicAnalyzeLine level8Extension;
	/**
	 * Drag handles, placed on baseLine3's ends by updateBlockPositions at the start of each paint.
	 */
	private OperateBlock startBlock;
	private OperateBlock endBlock;
	/**
	 * Previous pointer position during a drag; while it is non-null, refreshLayout returns early.
	 * Both press and release clear it.
	 */
	private Point dragStartPoint;
	private Point dragCurrentPoint;
	/**
	 * Points shared by press, move, drag and layout code and changed in place; a start-handle drag
	 * replaces endPoint with a new Point, and an end-handle drag replaces it with the event's own
	 * point.
	 */
	private Point anchorPoint;
	private Point endPoint;
	private boolean upward;
	/**
	 * 3 px on, 5 px off; used for the vertical guides and the lead-in line to the left edge.
	 */
	private float[] dashPattern = { 3.0f, 5.0f };
	/**
	 * Index gap between anchor and end; it is formatted into startLabel, the first half of
	 * labelText.
	 */
	private int priceRange;
	/**
	 * priceRange scaled by 10^-digits, e.g. 20 indexes on a 4-digit instrument gives 0.002 in
	 * price units.
	 */
	private float priceStep;
	/**
	 * Target point written by the most recent extendLineToEdge call and read back within that same
	 * call.
	 */
	private int canvasWidth;
	private int canvasEdgeY;
	/**
	 * Set during a handle drag so that paint shows labelText at the dragged end; mouseReleased
	 * clears both flags.
	 */
	private boolean showStartLabel = false;
	private boolean showEndLabel = false;
	/**
	 * Multiplier on priceStep for the end's price offset; setRatio sets it to zero or more, handle
	 * drags recompute it, and getLength reports it.
	 */
	private float gannRatio = 1.0f;
	private int interceptX;
	private int interceptY;
	private int spareIndex;
	private int spareCounter;
	/**
	 * Set by computeStartIntercept when baseLine3 is not vertical; paint then draws a dashed line
	 * from x=0 to the anchor.
	 */
	private boolean hasIntercept = false;
	/**
	 * Makes the next refreshLayout rebuild the levels with the current gannRatio before anything
	 * else.
	 */
	private boolean ratioChanged = false;

	/**
	 * Upward true builds an upward fan (end above start); false builds a downward one.
	 */
	public GannLine(boolean upward) {
		this.upward = upward;
		anchorPoint = new Point();
		endPoint = new Point();
		// Every line and handle takes this shape as its owner; they get their coordinates on the
		// first clicks.
		baseLine3 = new BasicAnalyzeLine(this);
		level1Line = new BasicAnalyzeLine(this);
		level2Line = new BasicAnalyzeLine(this);
		level3Line = new BasicAnalyzeLine(this);
		level4Line = new BasicAnalyzeLine(this);
		level5Line = new BasicAnalyzeLine(this);
		level6Line = new BasicAnalyzeLine(this);
		level7Line = new BasicAnalyzeLine(this);
		level8Line = new BasicAnalyzeLine(this);
		baseExtension = new BasicAnalyzeLine(this);
		level1Extension = new BasicAnalyzeLine(this);
		level2Extension = new BasicAnalyzeLine(this);
		level3Extension = new BasicAnalyzeLine(this);
		level4Extension = new BasicAnalyzeLine(this);
		level5Extension = new BasicAnalyzeLine(this);
		level6Extension = new BasicAnalyzeLine(this);
		level7Extension = new BasicAnalyzeLine(this);
		level8Extension = new BasicAnalyzeLine(this);
		startBlock = new OperateBlock(this);
		endBlock = new OperateBlock(this);
	}

	@Override
	protected BasicAnalyzeLine getLine() {
		return baseLine3;
	}

	@Override
	public void layout() {
		// Each line and the label record their current location through calcOrigLocation; the
		// extensions are not included because paint rebuilds them from the lines.
		baseLine3.calcOrigLocation();
		level1Line.calcOrigLocation();
		level2Line.calcOrigLocation();
		level3Line.calcOrigLocation();
		level4Line.calcOrigLocation();
		level5Line.calcOrigLocation();
		level6Line.calcOrigLocation();
		level7Line.calcOrigLocation();
		level8Line.calcOrigLocation();
		textLabel.calcOrigLocation();
	}

	@Override
	public Icon getIcon() {
		return null;
	}

	@Override
	public void refreshLayout() {
		int frameTopY = 0;
		int frameBottomY = 0;
		int canvasHeight = 0;
		int idx = 0;
		// A pending ratio change rebuilds the levels first, passing endPoint twice so its current
		// x selects the end index. This step runs before the active check.
		if (ratioChanged) {
			setLevelsFromPoints(anchorPoint, endPoint, endPoint);
		}
		ratioChanged = false;
		// Only an active, finished fan (state 4) that is not mid-drag and is flagged dirty or
		// resizable goes on to be re-snapped.
		if (!isActive() || !dirty && !resizable || shapeType != 4
				|| dragStartPoint != null)
			return;
		Rectangle rect = textLabel.getBounds();
		// Gap from the label to the anchor, taken before the lines move, so the moved branch can
		// put the label back at the same distance from the new anchor.
		int deltaX = (int) (baseLine3.getP1().getX() - rect.x);
		baseLine3.calcAwtLocation();
		level1Line.calcAwtLocation();
		level2Line.calcAwtLocation();
		level3Line.calcAwtLocation();
		level4Line.calcAwtLocation();
		level5Line.calcAwtLocation();
		level6Line.calcAwtLocation();
		level7Line.calcAwtLocation();
		level8Line.calcAwtLocation();
		Point2D p1 = baseLine3.getP1();
		Point2D p2 = baseLine3.getP2();
		// Both ends are mapped to data indexes so they can be snapped back to the x of those
		// indexes.
		int startIndex = ChartUtil.findIndex((int) p1.getX(), canvas, true);
		int endIndex = ChartUtil.findIndex((int) p2.getX(), canvas, true);
		// When moved is set, both ends go one index further and the lines are rebuilt with
		// setLine; the label follows the anchor, then moved is cleared.
		if (moved) {
			startIndex++;
			endIndex++;
			int newStartX = ChartUtil.indexToX(startIndex, canvas);
			int newEndX = ChartUtil.indexToX(endIndex, canvas);
			anchorPoint.setLocation(newStartX, p1.getY());
			endPoint.setLocation(newEndX, p2.getY());
			baseLine3.setLine(anchorPoint, endPoint);
			// Price levels keep their own y and take the end's x, while time levels keep their own
			// x and take the end's y, so the fan keeps its shape as the ends shift.
			level1Line.setLine(anchorPoint, new Point((int) baseLine3.getX2(), (int) level1Line.getY2()));
			level2Line.setLine(anchorPoint, new Point((int) baseLine3.getX2(), (int) level2Line.getY2()));
			level3Line.setLine(anchorPoint, new Point((int) baseLine3.getX2(), (int) level3Line.getY2()));
			level4Line.setLine(anchorPoint, new Point((int) baseLine3.getX2(), (int) level4Line.getY2()));
			level5Line.setLine(anchorPoint, new Point((int) level5Line.getX2(), (int) baseLine3.getY2()));
			level6Line.setLine(anchorPoint, new Point((int) level6Line.getX2(), (int) baseLine3.getY2()));
			level7Line.setLine(anchorPoint, new Point((int) level7Line.getX2(), (int) baseLine3.getY2()));
			level8Line.setLine(anchorPoint, new Point((int) level8Line.getX2(), (int) baseLine3.getY2()));
			int newLabelX = (int) baseLine3.getP1().getX() - deltaX;
			rect.x = newLabelX;
			textLabel.setRect(rect);
			textLabel.calcLinkPostion();
			textLabel.calcOrigLocation();
			moved = false;
		} else {
			// Otherwise each end snaps to the x of its current index and the lines are updated
			// through setNewLine.
			int newStartX = ChartUtil.indexToX(startIndex, canvas);
			int newEndX = ChartUtil.indexToX(endIndex, canvas);
			anchorPoint.setLocation(newStartX, p1.getY());
			endPoint.setLocation(newEndX, p2.getY());
			baseLine3.setNewLine(anchorPoint, endPoint);
			level1Line.setNewLine(anchorPoint, new Point((int) baseLine3.getX2(), (int) level1Line.getY2()));
			level2Line.setNewLine(anchorPoint, new Point((int) baseLine3.getX2(), (int) level2Line.getY2()));
			level3Line.setNewLine(anchorPoint, new Point((int) baseLine3.getX2(), (int) level3Line.getY2()));
			level4Line.setNewLine(anchorPoint, new Point((int) baseLine3.getX2(), (int) level4Line.getY2()));
			level5Line.setNewLine(anchorPoint, new Point((int) level5Line.getX2(), (int) baseLine3.getY2()));
			level6Line.setNewLine(anchorPoint, new Point((int) level6Line.getX2(), (int) baseLine3.getY2()));
			level7Line.setNewLine(anchorPoint, new Point((int) level7Line.getX2(), (int) baseLine3.getY2()));
			level8Line.setNewLine(anchorPoint, new Point((int) level8Line.getX2(), (int) baseLine3.getY2()));
			textLabel.calcAwtLocation();
		}
		// Clearing both flags makes later calls return early until markDirty sets them again.
		dirty = false;
		resizable = false;
	}

	/**
	 * Sets toLine from fromLine's end to a point on the canvas's right edge along the same slope,
	 * storing that point in canvasWidth and canvasEdgeY.
	 */
	private void extendLineToEdge(BasicAnalyzeLine fromLine, BasicAnalyzeLine toLine) {
		Dimension canvasSize = canvas.getCanvasSize();
		canvasWidth = canvasSize.width;
		// A vertical line while the fan is still being drawn gets a flat extension at its start y.
		// In a finished fan it is extended at its own x to y=0 when upward, or to the canvas
		// bottom otherwise.
		if (fromLine.getX1() == fromLine.getX2() && shapeType != 4) {
			canvasEdgeY = (int) fromLine.getY1();
		} else if (fromLine.getX1() == fromLine.getX2()) {
			canvasWidth = (int) fromLine.getX1();
			if (upward) {
				canvasEdgeY = 0;
			} else {
				canvasEdgeY = canvasSize.height;
			}
		} else {
			// Example: from (100,200) to (200,150) on a 600-wide canvas, the slope is -0.5 and the
			// edge y is 200 - (-0.5)(100 - 600) = -50, off the top of the canvas.
			float dy = (float) (fromLine.getY1() - fromLine.getY2()) / (float) (fromLine.getX1() - fromLine.getX2());
			canvasEdgeY = (int) ((float) fromLine.getY1() - dy * (float) (fromLine.getX1() - canvasWidth));
		}
		toLine.setLine(new Point((int) fromLine.getX2(), (int) fromLine.getY2()),
				new Point(canvasWidth, canvasEdgeY));
	}

	/**
	 * Finds where baseLine3, continued to the left, meets x=0, so that paint can draw a dashed
	 * lead-in. A vertical baseLine3 has no such point and leaves hasIntercept false.
	 */
	private void computeStartIntercept() {
		hasIntercept = false;
		if (baseLine3.getX1() == baseLine3.getX2()) {
			hasIntercept = false;
		} else {
			interceptX = 0;
			float slope = (float) (baseLine3.getY1() - baseLine3.getY2())
					/ (float) (baseLine3.getX1() - baseLine3.getX2());
			// Example: from (100,200) to (200,150), slope -0.5 gives interceptY = 200 - (-0.5)(100
			// - 0) = 250.
			interceptY = (int) ((float) baseLine3.getY1() - slope
					* (float) (baseLine3.getX1() - interceptX));
			hasIntercept = true;
		}
	}

	@Override
	public void paint(Graphics graphics) {
		if (!isActive()) {
			return;
		}
		// Works on a copy of the Graphics so that the stroke, colour and font changes stay local;
		// the finally block disposes of the copy.
		Graphics2D g2d = (Graphics2D) graphics.create();
		try {
			// The handles move to the base line's ends before drawing, so they match the latest
			// geometry.
			updateBlockPositions();
			g2d.setColor(getColor());
			g2d.setStroke(new BasicStroke(getLineWidth()));
			// The base line is not drawn before the anchor exists (state 1). Until the fan is
			// finished, two dashed vertical guides also mark the anchor and end columns across the
			// full canvas height.
			if (baseLine3 != null && shapeType != 1) {
				extendLineToEdge(baseLine3, baseExtension);
				g2d.draw(baseLine3);
				g2d.draw(baseExtension);
				if (shapeType != 4) {
					int lineCap = 0;
					int lineJoin = 0;
					int miterLimit = 1;
					// Cap 0 and join 0 are BasicStroke.CAP_BUTT and JOIN_MITER, so these guides
					// use the same dashed style as the lead-in line.
					g2d.setStroke(new BasicStroke(lineWidth, lineCap, lineJoin, miterLimit, dashPattern, 1.0f));
					g2d.drawLine((int) baseLine3.getX1(), 0, (int) baseLine3.getX1(),
							canvas.getCanvasSize().height);
					g2d.drawLine((int) baseLine3.getX2(), 0, (int) baseLine3.getX2(),
							canvas.getCanvasSize().height);
				}
			}
			g2d.setStroke(new BasicStroke(getLineWidth(), BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, dashPattern, 1.0f));
			// The intercept is recomputed on every paint, but the lead-in is drawn only when the
			// shape is movable.
			computeStartIntercept();
			if (movable && hasIntercept) {
				g2d.drawLine(interceptX, interceptY, (int) baseLine3.x1, (int) baseLine3.y1);
			}
			g2d.setStroke(new BasicStroke(getLineWidth()));
			// Each extension is rebuilt from its level line just before it is drawn, so it always
			// matches the current levels.
			extendLineToEdge(level1Line, level1Extension);
			g2d.draw(level1Line);
			g2d.draw(level1Extension);
			extendLineToEdge(level2Line, level2Extension);
			g2d.draw(level2Line);
			g2d.draw(level2Extension);
			extendLineToEdge(level3Line, level3Extension);
			g2d.draw(level3Line);
			g2d.draw(level3Extension);
			extendLineToEdge(level4Line, level4Extension);
			g2d.draw(level4Line);
			g2d.draw(level4Extension);
			extendLineToEdge(level5Line, level5Extension);
			g2d.draw(level5Line);
			g2d.draw(level5Extension);
			extendLineToEdge(level6Line, level6Extension);
			g2d.draw(level6Line);
			g2d.draw(level6Extension);
			extendLineToEdge(level7Line, level7Extension);
			g2d.draw(level7Line);
			g2d.draw(level7Extension);
			extendLineToEdge(level8Line, level8Extension);
			g2d.draw(level8Line);
			g2d.draw(level8Extension);
			g2d.setStroke(new BasicStroke(lineWidth));
			// Handles are shown only when the shape is selected and the anchor exists.
			if (isSelected() && shapeType != 1) {
				g2d.draw(startBlock);
				g2d.draw(endBlock);
			}
			// During a handle drag, labelText (index gap / price gap) is drawn with its baseline
			// at the dragged end, over a box filled with the canvas background colour so the lines
			// under it do not show. The start-handle flag is checked first.
			if (showStartLabel) {
				g2d.setFont(labelFont);
				g2d.setColor(getCanvas().getCanvas().buildCanvasProperty()
						.getCanvasAreaBackground());
				int labelHeight = (int) g2d.getFontMetrics().getStringBounds(labelText, g2d)
						.getHeight();
				int labelWidth = (int) g2d.getFontMetrics().getStringBounds(labelText, g2d)
						.getWidth();
				// Fill label background
				g2d.fillRect((int) baseLine3.getX1(),
						(int) baseLine3.getY1() - labelHeight, labelWidth, labelHeight);
				g2d.setColor(getColor());
				// Draw label text
				g2d.drawString(labelText, (int) baseLine3.getX1(), (int) baseLine3.getY1());
			} else if (showEndLabel) {
				g2d.setFont(labelFont);
				g2d.setColor(getCanvas().getCanvas().buildCanvasProperty()
						.getCanvasAreaBackground());
				int labelHeight = (int) g2d.getFontMetrics().getStringBounds(labelText, g2d)
						.getHeight();
				int labelWidth = (int) g2d.getFontMetrics().getStringBounds(labelText, g2d)
						.getWidth();
				// Fill label background
				g2d.fillRect((int) baseLine3.getX2(),
						(int) baseLine3.getY2() - labelHeight, labelWidth, labelHeight);
				g2d.setColor(getColor());
				// Draw label text
				g2d.drawString(labelText, (int) baseLine3.getX2(), (int) baseLine3.getY2());
			}
			// The movable text label is drawn last, on top of the fan.
			textLabel.drawShape(g2d);
		} finally {
			g2d.dispose();
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (!isActive()) {
			return;
		}
		// Any earlier drag is dropped, so the next mouseDragged starts from a zero delta.
		dragCurrentPoint = null;
		dragStartPoint = null;
		Point mousePoint = e.getPoint();
		Point canvasOffset = canvas.getCanvas().getLocation();
		Point canvasOrigin = canvas.getLocation();
		// Event coordinates are shifted by both container offsets into canvas coordinates;
		// lastPoint and lastOffset seed the index tracking that moveLineByOffset uses.
		mousePoint.x -= canvasOffset.x + canvasOrigin.x;
		mousePoint.y -= canvasOrigin.y + canvasOffset.y;
		lastPoint = mousePoint;
		lastOffset = ChartUtil.findIndex(lastPoint.x, canvas, true);
		if (e.getButton() == MouseEvent.BUTTON1) {
			// Click state machine: state 1 places the anchor at the pointer's snapped index x and
			// collapses the base line to a point; state 2 finishes the fan; state 4 selects the
			// shape and records what a drag will act on.
			if (shapeType == 1) {
				shapeType = 2;
				int anchorIndex = ChartUtil.findIndex(mousePoint.x, canvas, true);
				int anchorX = ChartUtil.indexToX(anchorIndex, canvas);
				anchorPoint.x = anchorX;
				anchorPoint.y = mousePoint.y;
				baseLine3.setLine(anchorPoint, anchorPoint);
			} else if (shapeType == 2) {
				shapeType = 4;
				// setLevelsFromPoints fills in endPoint from the pointer's index. The label then
				// goes midway between the ends, 40 px above the end's y, or 40 px below it if that
				// would fall above the canvas top.
				setLevelsFromPoints(anchorPoint, endPoint, mousePoint);
				int labelY = (int) (baseLine3.getP2().getY() - 40D);
				if (labelY < 0) {
					labelY = (int) (baseLine3.getP2().getY() + 40D);
				}
				textLabel.initPosition(new Point(
						(int) (baseLine3.getP1().getX() + baseLine3.getP2().getX()) / 2,
						labelY));
			} else if (shapeType == 4) {
				setSelected(true);
				boolean isOnBaseLine = baseLine3.contains(mousePoint)
						|| baseExtension.contains(mousePoint);
				boolean isOnLevel1Line = level1Line.contains(mousePoint)
						|| level1Extension.contains(mousePoint);
				boolean isOnLevel2Line = level2Line.contains(mousePoint)
						|| level2Extension.contains(mousePoint);
				boolean isOnLevel3Line = level3Line.contains(mousePoint)
						|| level3Extension.contains(mousePoint);
				boolean isOnLevel4Line = level4Line.contains(mousePoint)
						|| level4Extension.contains(mousePoint);
				boolean isOnLevel5Line = level5Line.contains(mousePoint)
						|| level5Extension.contains(mousePoint);
				boolean isOnLevel6Line = level6Line.contains(mousePoint)
						|| level6Extension.contains(mousePoint);
				boolean isOnLevel7Line = level7Line.contains(mousePoint)
						|| level7Extension.contains(mousePoint);
				boolean isOnLevel8Line = level8Line.contains(mousePoint)
						|| level8Extension.contains(mousePoint);
				boolean isOnStartBlock = startBlock.contains(mousePoint);
				boolean isOnEndBlock = endBlock.contains(mousePoint);
				// Where parts overlap, the label wins, then the start handle, the end handle, the
				// base line and the levels in order; only the first match is recorded.
				if (textLabel.contains(mousePoint)) {
					editable = true;
				} else if (isOnStartBlock) {
					operateBlock = startBlock;
				} else if (isOnEndBlock) {
					operateBlock = endBlock;
				} else if (isOnBaseLine) {
					baseLine = baseLine3;
				} else if (isOnLevel1Line) {
					baseLine = level1Line;
				} else if (isOnLevel2Line) {
					baseLine = level2Line;
				} else if (isOnLevel3Line) {
					baseLine = level3Line;
				} else if (isOnLevel4Line) {
					baseLine = level4Line;
				} else if (isOnLevel5Line) {
					baseLine = level5Line;
				} else if (isOnLevel6Line) {
					baseLine = level6Line;
				} else if (isOnLevel7Line) {
					baseLine = level7Line;
				} else if (isOnLevel8Line) {
					baseLine = level8Line;
				}
			}
		} else if (shapeType == 4) {
			setSelected(true);
		}
	}

	/**
	 * Builds the whole fan from anchor p1 and pointer p3 and writes the end into p2. The end's x
	 * is taken from p3's index, which must lie at least two indexes below the anchor's; its y is
	 * the anchor's price plus (upward) or minus priceStep·gannRatio. Nothing changes if the lower
	 * index is negative.
	 */
	private void setLevelsFromPoints(Point p1, Point p2, Point p3) {
		ValueRange valueRange = canvas.getData();
		ChartDataTypeParam dataTypeParam = canvas.getChartParam();
		int index1 = ChartUtil.findIndex(p1.x, canvas, true);
		int index2 = ChartUtil.findIndex(p3.x, canvas, true);
		// Example: anchor at index 10 and pointer at 12 gives index2 = 8 and priceRange = 2; a
		// pointer at 4 keeps index2 = 4, giving priceRange = 6.
		if (index1 <= index2) {
			index2 = index1 - 2;
		}
		int maxIndex = Math.max(index1, index2);
		int minIndex = Math.min(index1, index2);
		if (minIndex < 0) {
			return;
		}
		priceRange = maxIndex - minIndex;
		// Here both halves of labelText come from the same formatted index count.
		startLabel = NumberFormats.formatWithDigits(priceRange, 0);
		int instrumentDigits = dataTypeParam.getInstrument().getDigit();
		double startPrice = ChartUtil.interpolateDouble(p1.y, (double) valueRange.getMaxValue(),
				(double) valueRange.getMinValue(), 0, canvas.getCanvasSize().height);
		// Example: priceRange 6 on a 2-digit instrument gives priceStep 0.06; with gannRatio 1, an
		// upward end sits 0.06 above the anchor's price.
		priceStep = (float) ((double) priceRange * Math.pow(10D, -instrumentDigits));
		endLabel = startLabel;
		labelText = startLabel + "/" + endLabel;
		// p2 is written only after p3.x has been read. refreshLayout passes the same object for
		// both, so moving this write above findIndex would change the index.
		p2.x = ChartUtil.indexToX(index2, canvas);
		int baseY = 0;
		int y1 = 0;
		int y2 = 0;
		int y3 = 0;
		int y4 = 0;
		// Price levels sit at 1/2, 1/3, 1/4 and 1/8 of that price offset and are turned back into
		// pixels by interpolateRound against the current value range and canvas height.
		if (upward) {
			p2.y = ChartUtil.interpolateRound((float) (startPrice
					+ (double) (priceStep * gannRatio)), valueRange.getMaxValue(),
					valueRange.getMinValue(), 0, canvas.getCanvasSize().height);
			y1 = ChartUtil.interpolateRound((float) (startPrice
					+ (double) ((priceStep * gannRatio) / 2.0F)), valueRange
					.getMaxValue(), valueRange.getMinValue(), 0, canvas.getCanvasSize().height);
			y2 = ChartUtil.interpolateRound((float) (startPrice
					+ (double) ((priceStep * gannRatio) / 3.0F)), valueRange
					.getMaxValue(), valueRange.getMinValue(), 0, canvas.getCanvasSize().height);
			y3 = ChartUtil.interpolateRound((float) (startPrice
					+ (double) ((priceStep * gannRatio) / 4.0F)), valueRange
					.getMaxValue(), valueRange.getMinValue(), 0, canvas.getCanvasSize().height);
			y4 = ChartUtil.interpolateRound((float) (startPrice
					+ (double) ((priceStep * gannRatio) / 8.0F)), valueRange
					.getMaxValue(), valueRange.getMinValue(), 0, canvas.getCanvasSize().height);
		} else {
			p2.y = ChartUtil.interpolateRound((float) (startPrice
					- (double) (priceStep * gannRatio)), valueRange.getMaxValue(),
					valueRange.getMinValue(), 0, canvas.getCanvasSize().height);
			y1 = ChartUtil.interpolateRound((float) (startPrice
					- (double) ((priceStep * gannRatio) / 2.0F)), valueRange
					.getMaxValue(), valueRange.getMinValue(), 0, canvas.getCanvasSize().height);
			y2 = ChartUtil.interpolateRound((float) (startPrice
					- (double) ((priceStep * gannRatio) / 3.0F)), valueRange
					.getMaxValue(), valueRange.getMinValue(), 0, canvas.getCanvasSize().height);
			y3 = ChartUtil.interpolateRound((float) (startPrice
					- (double) ((priceStep * gannRatio) / 4.0F)), valueRange
					.getMaxValue(), valueRange.getMinValue(), 0, canvas.getCanvasSize().height);
			y4 = ChartUtil.interpolateRound((float) (startPrice
					- (double) ((priceStep * gannRatio) / 8.0F)), valueRange
					.getMaxValue(), valueRange.getMinValue(), 0, canvas.getCanvasSize().height);
		}
		// Time levels end on the end's y at fractions of the x span. Integer division truncates
		// toward zero, so a -50 span gives x5 = p1.x - 25 and x6 = p1.x - 16.
		int x5 = p1.x + (p2.x - p1.x) / 2;
		int x6 = p1.x + (p2.x - p1.x) / 3;
		int x7 = p1.x + (p2.x - p1.x) / 4;
		int x8 = p1.x + (p2.x - p1.x) / 8;
		baseLine3.setLine(p1, p2);
		level1Line.setLine(p1, new Point(p2.x, y1));
		level2Line.setLine(p1, new Point(p2.x, y2));
		level3Line.setLine(p1, new Point(p2.x, y3));
		level4Line.setLine(p1, new Point(p2.x, y4));
		level5Line.setLine(p1, new Point(x5, p2.y));
		level6Line.setLine(p1, new Point(x6, p2.y));
		level7Line.setLine(p1, new Point(x7, p2.y));
		level8Line.setLine(p1, new Point(x8, p2.y));
	}

	/**
	 * Used while dragging the end handle. p3 is a raw event point, so its x and y are shifted into
	 * canvas coordinates before being written into p2. The index rule matches setLevelsFromPoints,
	 * and setLevelsByRange then derives the labels and gannRatio.
	 */
	private void setLevelsFromSecondPoint(Point p1, Point p2, Point p3) {
		Point canvasOffset = canvas.getCanvas().getLocation();
		Point canvasOrigin = canvas.getLocation();
		int index1 = ChartUtil.findIndex(p1.x, canvas, true);
		// The pointer is shifted into canvas coordinates; p1 is used as given.
		int index2 = ChartUtil.findIndex(p3.x - canvasOffset.x - canvasOrigin.x, canvas, true);
		if (index1 <= index2) {
			index2 = index1 - 2;
		}
		int maxIndex = Math.max(index1, index2);
		int minIndex = Math.min(index1, index2);
		if (minIndex < 0) {
			return;
		}
		// mouseDragged passes the same object as p2 and p3, so p3's x and y are read before p2 is
		// overwritten.
		p2.x = ChartUtil.indexToX(index2, canvas);
		p2.y = p3.y - canvasOffset.y - canvasOrigin.y;
		setLevelsByRange(p1, p2, maxIndex, minIndex);
	}

	/**
	 * Used while dragging the start handle: p2 stays as the end and the fan is rebuilt from the
	 * new anchor p1. Nothing changes if the anchor's index is below the end's or the lower index
	 * is negative.
	 */
	private void setLevelsBetween(Point p1, Point p2) {
		int index1 = ChartUtil.findIndex(p1.x, canvas, true);
		int index2 = ChartUtil.findIndex(p2.x, canvas, true);
		if (index1 < index2) {
			return;
		}
		int maxIndex = Math.max(index1, index2);
		int minIndex = Math.min(index1, index2);
		if (minIndex < 0) {
			return;
		}
		setLevelsByRange(p1, p2, maxIndex, minIndex);
	}

	/**
	 * Rebuilds the fan from two given ends. Price levels take pixel fractions of the vertical
	 * offset, and gannRatio becomes the price gap in instrument points divided by the index gap.
	 */
	private void setLevelsByRange(Point p1, Point p2, int maxIndex, int minIndex) {
		ValueRange valueRange = canvas.getData();
		ChartDataTypeParam dataTypeParam = canvas.getChartParam();
		priceRange = maxIndex - minIndex;
		startLabel = NumberFormats.formatWithDigits(priceRange, 0);
		int instrumentDigits = dataTypeParam.getInstrument().getDigit();
		int y1 = 0;
		int y2 = 0;
		int y3 = 0;
		int y4 = 0;
		double startPrice = ChartUtil.interpolateDouble(p1.y, (double) valueRange.getMaxValue(),
				(double) valueRange.getMinValue(), 0, canvas.getCanvasSize().height);
		double endPrice = ChartUtil.interpolateDouble(p2.y, (double) valueRange.getMaxValue(),
				(double) valueRange.getMinValue(), 0, canvas.getCanvasSize().height);
		// An upward fan needs the end at or above the anchor on screen (y not larger), and a
		// downward fan needs it at or below. Otherwise the method returns after priceRange and
		// startLabel are already written.
		if (upward) {
			if (p2.y > p1.y) {
				return;
			}
			// Example: anchor y 300 and end y 200 give y1 250, y2 267, y3 275 and y4 288 after
			// truncation.
			y1 = (p2.y - p1.y) / 2 + p1.y;
			y2 = (p2.y - p1.y) / 3 + p1.y;
			y3 = (p2.y - p1.y) / 4 + p1.y;
			y4 = (p2.y - p1.y) / 8 + p1.y;
			// Example: prices 1.2000 and 1.2050 on a 4-digit instrument give a priceRangeDiff of
			// about 50; over a 10-index gap, gannRatio becomes about 5.
			float priceRangeDiff = (float) ((endPrice - startPrice) * Math.pow(10D,
					instrumentDigits));
			endLabel = NumberFormats.formatWithDigits(priceRangeDiff, 0);
			labelText = startLabel + "/" + endLabel;
			gannRatio = priceRangeDiff / (float) priceRange;
		} else {
			if (p2.y < p1.y) {
				return;
			}
			y1 = (p2.y - p1.y) / 2 + p1.y;
			y2 = (p2.y - p1.y) / 3 + p1.y;
			y3 = (p2.y - p1.y) / 4 + p1.y;
			y4 = (p2.y - p1.y) / 8 + p1.y;
			float priceRangeDiff = (float) ((startPrice - endPrice) * Math.pow(10D,
					instrumentDigits));
			endLabel = NumberFormats.formatWithDigits(priceRangeDiff, 0);
			labelText = startLabel + "/" + endLabel;
			gannRatio = priceRangeDiff / (float) priceRange;
		}
		int x5 = p1.x + (p2.x - p1.x) / 2;
		int x6 = p1.x + (p2.x - p1.x) / 3;
		int x7 = p1.x + (p2.x - p1.x) / 4;
		int x8 = p1.x + (p2.x - p1.x) / 8;
		baseLine3.setLine(p1, p2);
		level1Line.setLine(p1, new Point(p2.x, y1));
		level2Line.setLine(p1, new Point(p2.x, y2));
		level3Line.setLine(p1, new Point(p2.x, y3));
		level4Line.setLine(p1, new Point(p2.x, y4));
		level5Line.setLine(p1, new Point(x5, p2.y));
		level6Line.setLine(p1, new Point(x6, p2.y));
		level7Line.setLine(p1, new Point(x7, p2.y));
		level8Line.setLine(p1, new Point(x8, p2.y));
	}

	@Override
	public void markDirty() {
		// The flags are set only once the canvas reports it is ready, so refreshLayout does
		// nothing before that.
		if (canvas.isReady()) {
			dirty = true;
			resizable = true;
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// Ends every interaction: drag tracking, the picked handle or line, label editing and the
		// handle labels are all cleared, and layout records the final positions.
		dragCurrentPoint = null;
		dragStartPoint = null;
		textLabel.mouseReleased(e);
		layout();
		operateBlock = null;
		baseLine = null;
		editable = false;
		lastPoint = null;
		showEndLabel = false;
		showStartLabel = false;
		lastOffset = 0;
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		// Only an active, finished fan responds to drags.
		if (!isActive() || shapeType != 4) {
			return;
		}
		Point mousePoint = e.getPoint();
		dragCurrentPoint = mousePoint;
		// On the first drag event after a press, the delta is zero.
		if (dragStartPoint == null) {
			dragStartPoint = dragCurrentPoint;
		}
		int deltaX = dragCurrentPoint.x - dragStartPoint.x;
		int deltaY = dragCurrentPoint.y - dragStartPoint.y;
		Point canvasOffset = canvas.getCanvas().getLocation();
		Point canvasOrigin = canvas.getLocation();
		if (isSelected() && shapeType == 4) {
			if (operateBlock != null) {
				// Start handle: the anchor snaps to the pointer's index x, its y follows the
				// pointer, and the levels are rebuilt against a fresh copy of the base line's end,
				// which stays fixed.
				if (operateBlock.equals(startBlock)) {
					showStartLabel = true;
					int index = ChartUtil.findIndex(mousePoint.x - canvasOffset.x - canvasOrigin.x,
							canvas, true);
					anchorPoint.x = ChartUtil.indexToX(index, canvas);
					anchorPoint.y = mousePoint.y - canvasOffset.y - canvasOrigin.y;
					endPoint = new Point((int) baseLine3.getX2(), (int) baseLine3.getY2());
					setLevelsBetween(anchorPoint, endPoint);
				} else if (operateBlock.equals(endBlock)) {
					showEndLabel = true;
					// End handle: the anchor is reset from the base line, and endPoint becomes the
					// raw event point, which setLevelsFromSecondPoint converts in place.
					anchorPoint.setLocation(baseLine3.getX1(), baseLine3.getY1());
					endPoint = mousePoint;
					setLevelsFromSecondPoint(anchorPoint, endPoint, mousePoint);
				}
			} else if (baseLine != null) {
				moveLines(deltaX, deltaY, mousePoint);
				textLabel.mouseDragged(e);
			} else if (editable) {
				textLabel.mouseDragged(e);
			}
		}
		// Saving this point makes the next delta relative to this event.
		dragStartPoint = dragCurrentPoint;
	}

	/**
	 * Moves the whole fan. moveLineByOffset must run first, because the later steps read the
	 * anchorPoint and endPoint it writes. Price levels then keep their y plus deltaY at the new
	 * end x, and time levels are recomputed from the new ends.
	 */
	private void moveLines(int deltaX, int deltaY, Point mousePoint) {
		moveLineByOffset(deltaY, baseLine3, mousePoint);
		resetLineEnd(deltaY, level1Line, anchorPoint);
		resetLineEnd(deltaY, level2Line, anchorPoint);
		resetLineEnd(deltaY, level3Line, anchorPoint);
		resetLineEnd(deltaY, level4Line, anchorPoint);
		int x5 = anchorPoint.x + (endPoint.x - anchorPoint.x) / 2;
		int x6 = anchorPoint.x + (endPoint.x - anchorPoint.x) / 3;
		int x7 = anchorPoint.x + (endPoint.x - anchorPoint.x) / 4;
		int x8 = anchorPoint.x + (endPoint.x - anchorPoint.x) / 8;
		level5Line.setLine(anchorPoint, new Point(x5, endPoint.y));
		level6Line.setLine(anchorPoint, new Point(x6, endPoint.y));
		level7Line.setLine(anchorPoint, new Point(x7, endPoint.y));
		level8Line.setLine(anchorPoint, new Point(x8, endPoint.y));
	}

	/**
	 * Horizontal movement comes from the change in index, not in pixels: the pointer's snapped x
	 * minus the x of lastOffset is added to both ends, then lastOffset becomes the pointer's
	 * index. Example: with indexes 8 px apart, a move from index 7 to 9 shifts both ends by 16 px.
	 */
	private void moveLineByOffset(int deltaY, BasicAnalyzeLine line, Point mousePoint) {
		Point canvasOffset = canvas.getCanvas().getLocation();
		Point canvasOrigin = canvas.getLocation();
		Point2D p1 = line.getP1();
		anchorPoint.y = (int) (p1.getY() + (double) deltaY);
		Point2D p2 = line.getP2();
		endPoint.y = (int) (p2.getY() + (double) deltaY);
		int index = ChartUtil.findIndex(mousePoint.x - canvasOffset.x - canvasOrigin.x, canvas, true);
		int x = ChartUtil.indexToX(index, canvas);
		int x2 = ChartUtil.indexToX(lastOffset, canvas);
		anchorPoint.x = (int) p1.getX() + x - x2;
		endPoint.x = (int) p2.getX() + x - x2;
		line.setLine(anchorPoint, endPoint);
		lastPoint = mousePoint;
		lastOffset = ChartUtil.findIndex(lastPoint.x - canvasOffset.x - canvasOrigin.x, canvas, true);
	}

	/**
	 * Re-anchors the line at newP1 and moves its end to endPoint's x and its own y plus deltaY, so
	 * it depends on endPoint already being updated.
	 */
	private void resetLineEnd(int deltaY, BasicAnalyzeLine line, Point newP1) {
		Point2D p2 = line.getP2();
		Point newP2 = new Point();
		newP2.x = endPoint.x;
		newP2.y = (int) (p2.getY() + (double) deltaY);
		line.setLine(newP1, newP2);
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		// While only the anchor is placed (state 2), the base line previews flat at the anchor's
		// y. It ends at the pointer's snapped x when mouseIndex is below p1Index and collapses
		// onto the anchor otherwise.
		Point mousePoint = e.getPoint();
		Point canvasOffset = canvas.getCanvas().getLocation();
		Point canvasOrigin = canvas.getLocation();
		int mouseIndex = ChartUtil.findIndex(
				mousePoint.x - canvasOffset.x - canvasOrigin.x, canvas, true);
		int p1Index = ChartUtil.findIndex(anchorPoint.x - canvasOffset.x - canvasOrigin.x, canvas, true);
		int mouseX = ChartUtil.indexToX(mouseIndex, canvas);
		if (shapeType == 2) {
			if (mouseIndex >= p1Index) {
				endPoint.x = anchorPoint.x;
			} else {
				endPoint.x = mouseX;
			}
			endPoint.y = anchorPoint.y;
			baseLine3.setLine(anchorPoint, endPoint);
		}
	}

	/**
	 * Key input, look-and-feel changes and colour updates have no effect on this shape.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void changeLookAndFeel(String s) {
	}

	@Override
	public void updateClientColor() {
	}

	@Override
	public boolean hitTest(Point point) {
		// Any point counts as a hit while the anchor is placed but the fan is not yet finished.
		// After that, a hit on any line, extension, handle or the label counts.
		if (shapeType == 2) {
			return true;
		}
		boolean isOnBaseLine = baseLine3.contains(point);
		boolean isOnLevel1Line = level1Line.contains(point);
		boolean isOnLevel2Line = level2Line.contains(point);
		boolean isOnLevel3Line = level3Line.contains(point);
		boolean isOnLevel4Line = level4Line.contains(point);
		boolean isOnLevel5Line = level5Line.contains(point);
		boolean isOnLevel6Line = level6Line.contains(point);
		boolean isOnLevel7Line = level7Line.contains(point);
		boolean isOnLevel8Line = level8Line.contains(point);
		boolean isOnBaseExtension = baseExtension.contains(point);
		boolean isOnLevel1Extension = level1Extension.contains(point);
		boolean isOnLevel2Extension = level2Extension.contains(point);
		boolean isOnLevel3Extension = level3Extension.contains(point);
		boolean isOnLevel4Extension = level4Extension.contains(point);
		boolean isOnLevel5Extension = level5Extension.contains(point);
		boolean isOnLevel6Extension = level6Extension.contains(point);
		boolean isOnLevel7Extension = level7Extension.contains(point);
		boolean isOnLevel8Extension = level8Extension.contains(point);
		boolean isOnTextLabel = textLabel.contains(point);
		boolean isOnStartBlock = startBlock.contains(point);
		boolean isOnEndBlock = endBlock.contains(point);
		if (isOnBaseLine || isOnLevel1Line || isOnLevel2Line || isOnLevel3Line
				|| isOnLevel4Line || isOnLevel5Line || isOnLevel6Line || isOnLevel7Line
				|| isOnLevel8Line || isOnTextLabel || isOnStartBlock || isOnEndBlock
				|| isOnBaseExtension || isOnLevel1Extension || isOnLevel2Extension
				|| isOnLevel3Extension || isOnLevel4Extension || isOnLevel5Extension
				|| isOnLevel6Extension || isOnLevel7Extension || isOnLevel8Extension) {
			return true;
		}
		return false;
	}

	/**
	 * Places the two handles at baseLine3's ends and passes the current line width to each.
	 */
	private void updateBlockPositions() {
		Point2D p1 = baseLine3.getP1();
		Point2D p2 = baseLine3.getP2();
		startBlock.setOperatorBlock(p1, getLineWidth());
		endBlock.setOperatorBlock(p2, getLineWidth());
	}

	@Override
	public String getLabel() {
		// The label depends only on the direction chosen at construction.
		if (upward) {
			return "UpGannLine";
		}
		return "DownGannLine";
	}

	@Override
	public float getLength() {
		// Returns gannRatio rather than a geometric length.
		return gannRatio;
	}

	@Override
	public String getName() {
		return WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_PropName);
	}

	@Override
	public void setRatio(float ratio) {
		// Negative ratios clamp to 0. The next refreshLayout applies the change.
		if (ratio < 0.0F) {
			gannRatio = 0.0F;
		} else {
			gannRatio = ratio;
		}
		ratioChanged = true;
	}
}
