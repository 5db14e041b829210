/*
 * Draws a text box on the chart that is placed with one click and can then be dragged. The box's
 * pixel rectangle is mirrored by an anchor in data terms, a data-unit x and a value y:
 * updatePromptPosition derives the anchor from the rectangle after a press, drag or layout, and
 * placeRect rebuilds the rectangle from the anchor whenever refreshLayout runs outside a drag, so
 * the box stays on its data point as the view scrolls or rescales. Its size comes from the font
 * metrics measured in paint.
 */
package unnamed;

import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Locale;

import javax.swing.Icon;

public class TextRectArea extends AnalyzeShape {
	/**
	 * Canvas-relative points of the previous and current drag event; a non-null prevDragPoint
	 * means a drag is in progress and stops refreshLayout from moving the box.
	 */
	protected Point prevDragPoint;
	protected Point dragPoint;

	/**
	 * Gap between text and box edge on each side, added together with strokeSize.
	 */
	protected int paddingX = 1;
	protected int paddingY = 1;
	// 字串的显示范围
	protected Rectangle2D.Float bounds = new Rectangle2D.Float();
	/**
	 * Anchor in data units (x) and chart values (y); placeRect derives the pixel bounds from it.
	 */
	private Point2D.Float anchor = new Point2D.Float();

	/**
	 * Set from font metrics on each paint; both are 0 until the first paint, so a box created by
	 * mousePressed has no size until it is drawn.
	 */
	protected int boxHeight;
	protected int boxWidth;

	/**
	 * Set by onChanged and consumed by the next refreshLayout, which moves the anchor one data
	 * unit right.
	 */
	private boolean needsReposition = false;
	protected String text = WrtcLangCaptain.getLangItem(WrtcLang.TextRectAreaPromptLabel);
	protected Font font = new Font("Dialog", Font.PLAIN, 12);

	@Override
	public boolean hitTest(Point pt) {
		// The canvas passes the point already in canvas coordinates, the space bounds is kept in.
		return bounds.contains(pt);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// 创建标签块
		if (shapeType == 1) {
			// Only the creating click acts: it moves to state 4, fixes the box at the click in
			// canvas coordinates, then records the anchor.
			shapeType = 4;
			Point eventPoint = e.getPoint();
			Point currentOffset = new Point();
			Point logicalOrigin = canvas.getCanvas().getLocation();
			Point currentLogicalOrigin = canvas.getLocation();
			// x 坐标
			currentOffset.x = eventPoint.x - (currentLogicalOrigin.x + logicalOrigin.x);
			// y 坐标
			currentOffset.y = eventPoint.y - (currentLogicalOrigin.y + logicalOrigin.y);
			// 确定提示块位置
			bounds.setRect(currentOffset.x, currentOffset.y, boxWidth, boxHeight);
			// 调整到坐标值位置
			updatePromptPosition();
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		dragPoint = null;
		prevDragPoint = null;
	}

	@Override
	public void setText(String t) {
		this.text = t;
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		Point point = e.getPoint();
		Point logicalOrigin = getCanvas().getCanvas().getLocation();
		Point currentLogicalOrigin = getCanvas().getLocation();
		Point currentOffset = new Point();
		currentOffset.x = point.x - currentLogicalOrigin.x - logicalOrigin.x;
		currentOffset.y = point.y - currentLogicalOrigin.y - logicalOrigin.y;
		dragPoint = currentOffset;

		// The first drag event gives a zero delta, so the box does not jump to the mouse.
		if (prevDragPoint == null) {
			// 平移初始化
			prevDragPoint = dragPoint;
		}

		// x,y 移动增量
		int xDiff = dragPoint.x - prevDragPoint.x;
		int yDiff = dragPoint.y - prevDragPoint.y;

		// The box moves by the delta rather than to the mouse, keeping the grab point in place
		// inside it; the anchor is updated after each move.
		int bx = (int)bounds.getX();
		int by = (int)bounds.getY();
		// 重设文字块位置
		bounds.setRect(bx + xDiff, by + yDiff, boxWidth, boxHeight);
		// 调整到提示块坐标值位置
		updatePromptPosition();
		prevDragPoint = dragPoint;
	}

	@Override
	public void mouseMoved(MouseEvent e) {
	}

	@Override
	public Icon getIcon() {
		return null;
	}

	@Override
	public void refreshLayout() {
		// Skipped during a drag so the anchor does not pull the box back under the mouse.
		if (isActive() && prevDragPoint == null) {
			if (needsReposition) {
				// The pending shift moves the anchor by one data unit, once.
				anchor.x += 1;
				needsReposition = false;
			}
			placeRect();
		}
	}

	/**
	 * 从矩形位置计算相对位置
	 */
	public void updatePromptPosition() {
		ChartCanvas cursorTool = getCanvas();
		int unitWidth = cursorTool.getUnitWidth();

		DataUnitRange vp = cursorTool.getViewport();
		int firstDataUnit = vp.getFirstDataUnit();
		int firstDataPos = vp.getFirstDataPos();
		ValueRange vr = cursorTool.getData();
		Dimension parentSize = cursorTool.getCanvasSize();

		float maxValue = vr.getMaxValue();
		float minValue = vr.getMinValue();

		// x in data units is (firstDataPos - x) / unitWidth + firstDataUnit: firstDataPos 400, x
		// 340, unitWidth 6 and firstDataUnit 100 give 60 / 6 + 100 = 110. The division is in
		// double because bounds.getX is a double.
		float x = (float)((firstDataPos - bounds.getX()) / unitWidth + firstDataUnit);
		// The pixel y is converted with ChartUtil.interpolateDouble between the value range and
		// 0..canvas height; placeRect makes the reverse call.
		float y = (float)ChartUtil.interpolateDouble((int)bounds.getY(), maxValue,
				minValue, 0, parentSize.height);

		anchor.setLocation(x, y);
	}

	/**
	 * 从相对位置计算矩形位置
	 */
	public void placeRect() {
		Point currentOffset = new Point();

		ChartCanvas cursorTool = getCanvas();
		DataUnitRange vp = cursorTool.getViewport();
		int firstDataPos = vp.getFirstDataPos();
		ValueRange vr = cursorTool.getData();
		Dimension parentSize = cursorTool.getCanvasSize();
		int unitWidth = cursorTool.getUnitWidth();
		int firstDataUnit = vp.getFirstDataUnit();
		// Inverse of the x formula: 400 - (110 - 100) * 6 = 340 puts the box back at the same
		// pixel x.
		currentOffset.x = (int)(firstDataPos - (anchor.x - firstDataUnit)
				* unitWidth);
		currentOffset.y = ChartUtil.interpolateRound(anchor.y, vr.getMaxValue(),
				vr.getMinValue(), 0, parentSize.height);
		bounds.setRect(currentOffset.x, currentOffset.y, boxWidth, boxHeight);
	}

	@Override
	public void paint(Graphics g) {
		if (!isActive() || shapeType != 4) {
			return;
		}
		// Nothing is drawn for null or blank text.
		if (text == null || text.trim().equals("")) {
			return;
		}
		Graphics2D g2d = (Graphics2D)g.create();
		try {
			if (isVisible()) {
				// A visible box is first filled with the canvas background, covering whatever lies
				// behind the text.
				g2d.setColor(getCanvas().getCanvas().buildCanvasProperty().getCanvasAreaBackground());
				g2d.fill(bounds);
			}
			g2d.setColor(getColor());
			g2d.setFont(getFont());
			g2d.setStroke(new BasicStroke(getLineWidth()));

			int stringWidth = g2d.getFontMetrics(getFont()).stringWidth(text);
			int stringHeight = g2d.getFontMetrics(getFont()).getHeight();
			// Box size is text size plus padding and stroke on both sides: a 60 px string with
			// paddingX 1 and strokeSize 1 gives 64.
			boxWidth = stringWidth + 2 * (paddingX + strokeSize);
			boxHeight = stringHeight + 2 * (paddingY + strokeSize);

			bounds.height = boxHeight;
			bounds.width = boxWidth;
			// The baseline sits three quarters of the line height below the top, plus padding and
			// stroke.
			g2d.drawString(text, (int)(bounds.getX() + paddingX + strokeSize),
					(int)(bounds.getY() + stringHeight * 3d / 4 + paddingY + strokeSize));

			// The outline is drawn only while selected.
			if (isSelected()) {
				g2d.draw(bounds);
			}
		} finally {
			g2d.dispose();
		}
	}

	@Override
	public void markDirty() {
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

	@Override
	public void changeLookAndFeel(String lookAndFeelName) {
	}

	@Override
	public void updateClientColor() {
	}

	public void applyLocale(Locale locale) {
	}


	@Override
	public Font getFont() {
		return font;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setFont(Font font) {
		this.font = font;
	}

	@Override
	public void layout() {
		// Keeps the pixel rectangle and recomputes the anchor from it.
		updatePromptPosition();
	}

	@Override
	public Point projectPoint(Point pt) {
		// 接口实现，该方法不需要实现
		return null;
	}

	@Override
	public void onChanged() {
		// Defers the one-unit shift to the next refreshLayout instead of moving the box now.
		needsReposition = true;
	}

	@Override
	public String getLabel() {
		return "TextRectArea";
	}

	@Override
	public void onDataChanged(TrendResult[] results) {
		// 不需要实现
	}

	@Override
	public float getLength() {
		return 0;
	}

	@Override
	public String getName() {
		return null;
	}

}
