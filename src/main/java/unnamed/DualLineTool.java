/*
 * Draws and edits two parallel lines on a chart canvas, optionally extended as dashed lines to
 * both canvas edges, with a text label. Three left clicks build the shape: the first fixes line1's
 * start, the second fixes its end, and the third freezes line2. Between clicks, mouseMoved
 * rubber-bands line1 or slides line2 at the cursor's signed distance. Once complete (shapeType 4),
 * presses choose a handle, line or label, and drags reshape or move it. Every change of line1
 * rebuilds line2 through offsetLine using offsetDistance, and X coordinates snap to chart index
 * positions via ChartUtil.
 */
package unnamed;

import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.analyzeshape.LinearShape;
import allone.wrtc.frame.canvas.analyzeshape.OperateBlock;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.Locale;

import javax.swing.Icon;

public class DualLineTool extends LinearShape {

	/**
	 * Previous drag position in canvas coordinates; null outside a drag, which also lets
	 * refreshLayout run.
	 */
	protected Point lastPoint2;
	
	protected Point currentPoint;

	protected BasicAnalyzeLine line1, line2;

	/**
	 * Dash of 3 units on and 5 off, used only for the extension lines.
	 */
	protected float dashPattern[] = { 3.0F, 5.0F };

	/**
	 * Filled by updateExtensions with line1 extended to x = 0 and x = canvas width.
	 */
	private int ext1StartX, ext1StartY, ext1EndX, ext1EndY; // 第一条线的延长线坐标

	private int ext2StartX, ext2StartY, ext2EndX, ext2EndY; // 第二条线的延长线坐标

	private OperateBlock startBlock, endBlock, midBlock, line2MidBlock;

	/**
	 * 为创建第二条平行线的第三个点
	 */
	private boolean secondPointSet = false, thirdPointSet = false,
			line1Extended = false, line2Extended = false;
	
	/**
	 * 第二条线与第一条线之间间距
	 */
	private double offsetDistance;

	/**
	 * Both lines and all four handles exist from construction, so paint and hitTest never see null
	 * members.
	 */
	public DualLineTool() {
		super();
		line1 = new BasicAnalyzeLine(this);
		line2 = new BasicAnalyzeLine(this);
		// 构造块对象
		startBlock = new OperateBlock(this);
		endBlock = new OperateBlock(this);
		midBlock = new OperateBlock(this);
		line2MidBlock = new OperateBlock(this);
	}


	/**
	 * 设置操作块位置
	 */
	private void updateBlockPositions() {
		// Handles sit on line1's two ends and midpoint, plus line2's midpoint; they are recomputed
		// on each paint so they follow every line change.
		Point2D lp1 = line1.getP1();
		Point2D lp2 = line1.getP2();
		startBlock.setOperatorBlock(lp1, getLineWidth());
		endBlock.setOperatorBlock(lp2, getLineWidth());
		midBlock.setOperatorBlock(new Point2D.Double(
				(lp1.getX() + lp2.getX()) / 2, (lp1.getY() + lp2.getY()) / 2),
				getLineWidth());

		lp1 = line2.getP1();
		lp2 = line2.getP2();
		Point2D midPoint = new Point2D.Double((lp1.getX() + lp2.getX()) / 2,
				(lp1.getY() + lp2.getY()) / 2);
		line2MidBlock.setOperatorBlock(midPoint, getLineWidth());
	}

	private void paintTool(Graphics2D g2d) {
		// Extensions and handles are refreshed before drawing, so the paint always reflects the
		// current line positions.
		updateExtensions(); // 首先更新延长线
		updateBlockPositions();
		g2d.setColor(getColor());
		Stroke lineStroke1 = new BasicStroke(getLineWidth(),
				BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0F,
				dashPattern, 1.0F);
		g2d.setStroke(lineStroke1);
		// shapeType 1 means no point has been placed yet, so nothing is drawn.
		if (shapeType != 1) {
			if (line1Extended && movable) {
				// Picks which endpoint meets the left segment from x = 0, so each dashed piece
				// touches the nearer end rather than crossing the solid line.
				if (line1.x1>line1.x2){
					g2d.drawLine(ext1StartX, ext1StartY, (int)line1.x2, (int)line1.y2);
					g2d.drawLine((int)line1.x1, (int)line1.y1, ext1EndX, ext1EndY);
				}else{
					g2d.drawLine(ext1StartX, ext1StartY, (int)line1.x1, (int)line1.y1);
					g2d.drawLine((int)line1.x2, (int)line1.y2, ext1EndX, ext1EndY);
				}
				
			}
			if (line2Extended && movable) {
				if (line2.x1>line2.x2){
					g2d.drawLine(ext2StartX, ext2StartY,(int)line2.x2, (int)line2.y2);
					g2d.drawLine((int)line2.x1, (int)line2.y1,ext2EndX, ext2EndY);
				}else{
					g2d.drawLine(ext2StartX, ext2StartY, (int)line2.x1, (int)line2.y1);
					g2d.drawLine((int)line2.x2, (int)line2.y2, ext2EndX, ext2EndY);
				}
			}
			
		}

		Stroke lineStroke = new BasicStroke(getLineWidth());
		g2d.setStroke(lineStroke);
		if (line1 != null && shapeType != 1) {
			g2d.draw(line1);
		}
		if (line2 != null && shapeType != 1) {
			g2d.draw(line2);
		}
		g2d.setStroke(new BasicStroke(lineWidth));
		// End handles appear once line1 is fixed; line2's handle only after the third click.
		if (this.isSelected() && secondPointSet)
			paintEndBlocks(g2d);
		if (this.isSelected() && thirdPointSet)
			paintMidBlock(g2d);

		textLabel.drawShape(g2d);
	}

	/**
	 * 更新这两条平行线的延长线的坐标
	 */
	private void updateExtensions() {
		// Flags are reset first so a line that has become near-vertical stops drawing its old
		// extension.
		line1Extended = false;
		line2Extended = false;

		Dimension d = canvas.getCanvasSize();
		// 近似垂直时不画延长线
		if (Math.abs(line1.getX1() - line1.getX2()) <= 10) {
			line1Extended = false;
		} else {

			ext1StartX = 0;
			ext1EndX = d.width;

			// Extends the line along its slope to x = 0. Example: line1 (10,20)-(30,40) has slope
			// 1, so the start Y is 20 - 1*(10-0) = 10, and on a 100-wide canvas the end Y is 20 -
			// 1*(10-100) = 110.
			ext1StartY = (int) ((float) line1.getY1() - (float) (line1.getY1() - line1
					.getY2()) / (float) (line1.getX1() - line1.getX2())
					* (float) (line1.getX1() - ext1StartX));
			ext1EndY = (int) ((float) line1.getY1() - (float) (line1.getY1() - line1
					.getY2()) / (float) (line1.getX1() - line1.getX2())
					* (float) (line1.getX1() - ext1EndX));
			line1Extended = true;

		}
		if (Math.abs(line2.getX1() - line2.getX2()) <= 10) {
			line2Extended = false;

		} else {

			ext2StartX = 0;
			ext2EndX = d.width;
			ext2StartY = (int) ((float) line2.getY1() - (float) (line2.getY1() - line2
					.getY2()) / (float) (line2.getX1() - line2.getX2())
					* (float) (line2.getX1() - ext2StartX));
			ext2EndY = (int) ((float) line2.getY1() - (float) (line2.getY1() - line2
					.getY2()) / (float) (line2.getX1() - line2.getX2())
					* (float) (line2.getX1() - ext2EndX));
			line2Extended = true;

		}
	}

	private void paintEndBlocks(Graphics2D g2d) {
		g2d.draw(startBlock);
		g2d.draw(endBlock);
		g2d.fill(midBlock);
	}

	private void paintMidBlock(Graphics2D g2d) {
		g2d.fill(line2MidBlock);
	}

	@Override
	public boolean hitTest(Point p) {
		// While the shape is being built (shapeType 2) every point counts as a hit, so the clicks
		// that place points reach this tool.
		if (shapeType==2)return true;
		boolean onLine1 = line1.contains(p);
		boolean onLine2 = line2.contains(p);
		boolean startS = startBlock.contains(p);
		boolean endS = endBlock.contains(p);
		boolean midS = midBlock.contains(p);
		boolean midS2 = line2MidBlock.contains(p);
		boolean textResult = textLabel.contains(p);
		if (onLine1 || onLine2 || startS || endS || midS || midS2 || textResult)
			return true;
		else
			return false;
	}

	@Override
	public Icon getIcon() {
		return null;
	}

	@Override
	public void refreshLayout() {

		// diff keeps the label's horizontal offset from line1's start, so the label moves with the
		// line.
		int diff = 0, x11 = 0, x22 = 0, y33 = 0;
		// 画布变化后，将端点重新对齐到索引位置
		if (this.isActive() && (dirty || resizable) && shapeType == 4
				&& lastPoint2 == null) {
			Rectangle r = textLabel.getBounds();
			diff = (int) (line1.getP1().getX() - r.x);
			line1.calcAwtLocation();
			Point2D point1 = line1.getP1();
			Point2D point2 = line1.getP2();

			x11 = ChartUtil.findIndex((int) point1.getX(), canvas, true);
			x22 = ChartUtil.findIndex((int) point2.getX(), canvas, true);
			
			// On a move, both endpoint indices advance by one before turning back into X, shifting
			// line1 one index right; line2 is rebuilt from the stored spacing.
			if (moved) {
				x11++;
				x22++;
				// 更改后然后转换
				x11 = ChartUtil.indexToX(x11, canvas);
				x22 = ChartUtil.indexToX(x22, canvas);
				point1.setLocation(x11, point1.getY());
				point2.setLocation(x22, point2.getY());
				// 计算line1位置
				line1.setLine(point1, point2);
				offsetLine(line1.getX1(), line1.getY1(), line1.getX2(),
						line1.getY2(), offsetDistance, line2, true);
				x11 = (int) line1.getP1().getX();
				r.x = x11 - diff;
				textLabel.setRect(r);
				textLabel.calcLinkPostion();
				textLabel.calcOrigLocation();
				moved = false;
				
			} else {
				// Without a move, endpoints snap back onto their current index positions, and the
				// spacing is remeasured from line2's first point before line2 is rebuilt.
				x11 = ChartUtil.indexToX(x11, canvas);
				x22 = ChartUtil.indexToX(x22, canvas);
				point1.setLocation(x11, point1.getY());
				point2.setLocation(x22, point2.getY());
				// 更改这条线
				line1.setNewLine(point1, point2);
				line2.calcAwtLocation();
				offsetDistance = ChartUtil.signedDistanceToLine(new Point(
						(int) line2.getX1(), (int) line2.getY1()), line1);
				offsetLine(line1.getX1(), line1.getY1(), line1.getX2(),
						line1.getY2(), offsetDistance, line2, false);
				textLabel.calcAwtLocation();

			}
			// Clearing both flags keeps later paints from re-aligning again until the next change.
			resizable = false;
			dirty = false;
		}

	}

	@Override
	public void paint(Graphics g) {
		if (isActive()) {
			// A copy of the context is drawn on and disposed, so stroke and color changes do not
			// leak to other painters.
			Graphics2D g2d = (Graphics2D) g.create();
			try {
				paintTool(g2d);
			} finally {
				g2d.dispose();
			}
		}
	}

	@Override
	public void markDirty() {
		if (canvas.isChanged()) {
			// These flags make the next refreshLayout call re-align the endpoints.
			dirty = true;
			resizable = true;
		}

	}

	/**
	 * 设置平行线一的端点
	 */
	protected void setFirstLinePoints(Point2D p1, Point2D p2) {
		line1.setLine(p1, p2);
	}

	/**
	 * 设置平行线二的端点
	 */
	protected void setSecondLinePoints(Point2D p1, Point2D p2) {
		line2.setLine(p1, p2);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (!isActive())
			return;
		Point p1 = e.getPoint();
		Point p2 = new Point();
		lastPoint = p1;
		// Mouse points are in the outer component's coordinates; subtracting both locations gives
		// canvas coordinates.
		Point offset1 = canvas.getCanvas().getLocation();
		Point offset2 = canvas.getLocation();
		lastOffset = ChartUtil.findIndex(lastPoint.x - offset1.x - offset2.x,
				canvas, true);
		if (e.getButton() == MouseEvent.BUTTON1) {
			if (shapeType == 1) {

				shapeType = 2;
				p2.y = p1.y - (offset2.y + offset1.y);
				// X is snapped to the nearest chart index; Y stays free.
				p2.x = ChartUtil.indexToX(ChartUtil.findIndex(p1.x - offset1.x
						- offset2.x, canvas, true), canvas);
				line1.setLine(p2, p2);
			} else if (shapeType == 2 && !secondPointSet) {
				secondPointSet = true;
				Point secondP = new Point();
				Point2D first = line1.getP1();
				secondP.x = ChartUtil.indexToX(ChartUtil.findIndex(p1.x
						- offset1.x - offset2.x, canvas, true), canvas);
				secondP.y = p1.y - offset2.y - offset1.y;
				line1.setLine(first, secondP);
			} else if (shapeType == 2 && !thirdPointSet) {
				shapeType = 4;
				thirdPointSet = true;
				// The label goes 40 pixels above line1's end, or 40 below when that would be above
				// the canvas top.
				int startY = (int) (line1.getP2().getY() - 40.0D);
				if (startY < 0) {
					startY = (int) (line1.getP2().getY() + 40.0D);
				}
				textLabel.initPosition(new Point( (int)(line1.getP1().getX()+line1.getP2().getX())/2,startY));
				Point lastPoint = new Point();
				lastPoint.x = p1.x - offset2.x - offset1.x;
				lastPoint.y = p1.y - offset2.y - offset1.y;
				// 这个时候更改第二条线段的点的坐标
				offsetLine(line1.getX1(), line1.getY1(), line1.getX2(),
						line1.getY2(), offsetDistance, line2, true);
			} else if (shapeType == 4) {
				this.setSelected(true);
				p1.x -= (offset2.x + offset1.x);
				p1.y -= (offset2.y + offset1.y);
				boolean onLine1 = line1.contains(p1);
				boolean onLine2 = line2.contains(p1);
				boolean startS = startBlock.contains(p1);
				boolean endS = endBlock.contains(p1);
				boolean midS = midBlock.contains(p1);
				boolean midS2 = line2MidBlock.contains(p1);
				boolean textResult = textLabel.contains(p1);

				// 记录当前使用的操作块，以便在drag中使用
				if (textResult){
					editable = true;
				}
				else if (startS)
					operateBlock = startBlock;
				else if (endS)
					operateBlock = endBlock;
				else if (midS)
					operateBlock = midBlock;
				else if (midS2)
					operateBlock = line2MidBlock;
				else if (onLine1)
					baseLine = line1;
				else if (onLine2)
					baseLine = line2;
			}
 
		}else{
			// Any other button only selects a completed shape.
			if (shapeType == 4) {
				this.setSelected(true);
			}
		}
	}

	/**
	 * Builds secondLine parallel to the given segment, shifted by offsetDistance along its unit
	 * normal (sin k, cos k), with k = -atan(slope). Example: (0,0)-(10,0) with distance 5 gives
	 * (0,5)-(10,5). For a vertical segment the slope is infinite, atan gives a right angle, and
	 * the shift becomes horizontal. Results are truncated to int. setLine chooses setLine over
	 * setNewLine on secondLine.
	 */
	public void offsetLine(double x1, double y1, double x2, double y2,
			double offsetDistance, BasicAnalyzeLine secondLine, boolean setLine) {
		// A zero-length segment has no direction, so secondLine is left unchanged.
		if ((x1 == x2) && (y1 == y2)) // 起点与终点重合
			return;
		double k = -Math.atan((y2 - y1) / (x2 - x1));
		double cosk = Math.cos(k);
		double sink = Math.sin(k);
		int sx2 = (int) (x1 + (sink * offsetDistance));
		int sy2 = (int) (y1 + (cosk * offsetDistance));
		int sx3 = (int) (x2 + (sink * offsetDistance));
		int sy3 = (int) (y2 + (cosk * offsetDistance));
		if (setLine)
			secondLine.setLine(new Point(sx2, sy2), new Point(sx3, sy3));
		else
			secondLine.setNewLine(new Point(sx2, sy2), new Point(sx3, sy3));
	}

	/**
	 * 恢复一些临时值
	 */
	@Override
	public void mouseReleased(MouseEvent e) {
		currentPoint = null;
		lastPoint2 = null;
		textLabel.mouseReleased(e);
		this.layout();
		operateBlock = null;
		baseLine = null;
		editable = false;
		lastPoint = null;
		lastOffset=0;
		// Spacing is remeasured at the end of each gesture so the next drag of line1 keeps line2
		// where it now sits.
		offsetDistance = ChartUtil.signedDistanceToLine(new Point(
				(int) line2.getX1(), (int) line2.getY1()), line1);

	}

	public void onDeselect() {
	}
	
	@Override
	public void mouseExited(MouseEvent e) {
		// Leaving the component records positions through calcOrigLocation, the same calls as
		// layout.
		line1.calcOrigLocation();
		line2.calcOrigLocation();
		textLabel.calcOrigLocation();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		Point np = e.getPoint();
		Point offset1 = canvas.getCanvas().getLocation();
		Point offset2 = canvas.getLocation();
		Point p = new Point();
		p.x = np.x - offset2.x - offset1.x;
		p.y = np.y - offset2.y - offset1.y;
		currentPoint = p;
		int dy;
		// On the first drag event lastPoint2 equals currentPoint, so dy is 0 and nothing jumps.
		if (lastPoint2 == null) {
			lastPoint2 = currentPoint;//初始完成，lastpoint2不为null
		}
		dy = currentPoint.y - lastPoint2.y;
		if (this.isSelected() && shapeType == 4) {
			if (operateBlock != null) { // 现在操作的是块，而不是线
				// Dragging an end handle snaps its X to an index, replaces that end of line1, then
				// rebuilds line2 at the unchanged spacing.
				if (operateBlock.equals(startBlock)) {
					p.x = ChartUtil.indexToX(
							ChartUtil.findIndex(p.x, canvas, true), canvas);
					line1.setLine(p, line1.getP2());
					offsetLine(line1.getX1(), line1.getY1(), line1.getX2(),
							line1.getY2(), offsetDistance, line2, true);
				} else if (operateBlock.equals(endBlock)) {
					p.x = ChartUtil.indexToX(
							ChartUtil.findIndex(p.x, canvas, true), canvas);
					line1.setLine(line1.getP1(), p);
					offsetLine(line1.getX1(), line1.getY1(), line1.getX2(),
							line1.getY2(), offsetDistance, line2, true);
				} else if (operateBlock.equals(midBlock)) {
					// 拖动中间操作块来设置间距
					p.x = (int) (p.x - dragOffset.getX());
					p.y = (int) (p.y - dragOffset.getY());
					dragOffsetBlock(p, line1);
				} else if (operateBlock.equals(line2MidBlock)) {
					// 拖动中间操作块来设置间距
					p.x = (int) (p.x - dragOffset.getX());
					p.y = (int) (p.y - dragOffset.getY());
					dragOffsetBlock(p, line2);
				} 
				
				else
					offsetLine((int) line1.getX1(), (int) line1.getY1(),
							(int) line1.getX2(), (int) line1.getY2(),
							offsetDistance, line2, true);
			} else if (baseLine != null) {
				// 整体移动
				moveLineBy(dy, np);
				textLabel.mouseDragged(e);
			}
			else if (editable){
				textLabel.mouseDragged(e);
			}
			else {
				offsetLine((int) line1.getX1(), (int) line1.getY1(),
						(int) line1.getX2(), (int) line1.getY2(), offsetDistance,
						line2, true);
			}
		}
		// Stored after every event, even when the shape is not selected, so dy is always relative
		// to the previous event.
		lastPoint2 = currentPoint ;
	}
	
	/**
	 * 通过拖动中间操作块来改变offsetlength
	 */
	private void dragOffsetBlock(Point p2, BasicAnalyzeLine currentLine) {
		// The line not being dragged is the reference; the dragged line is rebuilt at the cursor's
		// signed distance from it.
		BasicAnalyzeLine baseLine = line2;
		if (currentLine == line2) {
			baseLine = line1;
		}
		offsetDistance = ChartUtil.signedDistanceToLine(p2, baseLine);
		// A zero distance would lay the lines on top of each other, so the dragged line is left
		// where it was.
		if (offsetDistance == 0)
			return;
		offsetLine(baseLine.getX1(), baseLine.getY1(), baseLine.getX2(),
				baseLine.getY2(), offsetDistance, currentLine, true);

	}


	/**
	 * 拖动时，对基准直线进行整体移动
	 */
	private void moveLineBy(int dy, Point currentPoint) {
		// Only line1 is moved by dy; line2 follows through offsetLine, which keeps the two
		// parallel.
		moveLine(line1, dy, currentPoint);
		offsetLine(line1.getX1(), line1.getY1(), line1.getX2(),
				line1.getY2(), offsetDistance, line2, true);
	}
	


	@Override
	public void mouseMoved(MouseEvent e) {
		Point p = e.getPoint();
		Point offset1 = canvas.getCanvas().getLocation();
		Point offset2 = canvas.getLocation();
		Point newP = new Point();
		newP.y = p.y - offset2.y - offset1.y;
		newP.x = ChartUtil.indexToX(ChartUtil.findIndex(p.x - offset1.x
				- offset2.x, canvas, true), canvas);
		// Before the second click, line1's end follows the snapped cursor.
		if (secondPointSet == false) {
			Point2D firstP = line1.getP1();
			line1.setLine(firstP, newP);
		} else if (!thirdPointSet) {
			// 设置平行线的第二条线
			offsetDistance = ChartUtil.signedDistanceToLine(newP, line1);
			offsetLine(line1.getX1(), line1.getY1(), line1.getX2(),
					line1.getY2(), offsetDistance, line2, true);
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	public void onLocaleChanged(Locale locale) {
	}

	@Override
	public void changeLookAndFeel(String lookAndFeel) {
	}

	@Override
	public void updateClientColor() {
	}

	@Override
	/**
	 * 表示第一条线
	 */
	protected BasicAnalyzeLine getLine() {
		return line1;
	}

	@Override
	public void layout() {
		// Records the positions of both lines and the label through calcOrigLocation;
		// mouseReleased and mouseExited rely on the same calls.
		line1.calcOrigLocation();
		line2.calcOrigLocation();
		textLabel.calcOrigLocation();
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public float getLength() {
		return 0;
	}

	@Override
	public String getLabel() {
		return "DypassLine";
	}



}
