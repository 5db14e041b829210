package allone.wrtc.frame.canvas.analyzeshape;

import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.component.BaseCanvasComponent;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;

import javax.swing.Icon;

/**
 * Base of the drawing tools placed on a chart canvas. A shape is created with shapeType 1 (waiting
 * for its first point), goes to 2 while its second point follows the mouse, and is finished at 4.
 * The canvas hands it the mouse events while it is selected, calls checkRefresh (markDirty) when
 * the view changed and refresh (refreshLayout) to lay it out again, and onChanged when a new bar
 * shifted the data by one unit.
 */
public abstract class AnalyzeShape extends BaseCanvasComponent implements MouseListener,
		MouseMotionListener, KeyListener {

	protected ChartCanvas canvas;
	protected int shapeType = 1;
	/** Set when the canvas changed, so the next refreshLayout places the shape again. */
	protected boolean dirty = false;
	protected boolean resizable = false;
	/** Set while the text label is being dragged. */
	protected boolean editable = false;
	/** Set by onChanged: the data moved one unit, so the next layout shifts the shape with it. */
	protected boolean moved = false;
	/** Draws the dashed extensions of the lines. */
	protected boolean movable = true;
	protected int lineWidth = 1;
	protected int strokeSize = 1;
	protected String text = "";
	protected Font font = new Font("Dialog", Font.PLAIN, 12);
	protected AnalyzeTextLabel textLabel = new AnalyzeTextLabel(this);

	public AnalyzeShape() {
		color = Color.BLUE;
	}

	public ChartCanvas getCanvas() {
		return canvas;
	}

	public void setCanvas(ChartCanvas canvas) {
		this.canvas = canvas;
	}

	public int getShapeType() {
		return shapeType;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * A shape is drawn and handles events while it is visible on a canvas that draws.
	 */
	@Override
	public boolean isActive() {
		if (canvas == null) {
			return false;
		}
		return isVisible() && canvas.isDrawEnabled();
	}

	/**
	 * The offset that BasicAnalyzeLine and OperateBlock remove from a point before testing it.
	 */
	public Point getOffset() {
		return getLocation();
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
		this.strokeSize = lineWidth;
	}

	public boolean isMovable() {
		return movable;
	}

	public void setMovable(boolean movable) {
		this.movable = movable;
	}

	/** The line the text label links to; null for a shape without lines. */
	protected BasicAnalyzeLine getLine() {
		return null;
	}

	/** Name of the ratio shown in the property dialog, or null for a shape without one. */
	public abstract String getName();

	public abstract String getLabel();

	/** The ratio of the shape, edited in the property dialog. */
	public abstract float getLength();

	public void setRatio(float ratio) {
	}

	public abstract Icon getIcon();

	/** Whether the point, in canvas coordinates, lies on the shape. */
	public abstract boolean hitTest(Point p);

	@Override
	public boolean containsPoint(Point p) {
		return hitTest(p);
	}

	/** Recomputes the data coordinates from the pixel positions. */
	public abstract void layout();

	public abstract void changeLookAndFeel(String lookAndFeel);

	public Point2D projectPoint(Point p) {
		return null;
	}

	/** Marks the shape for relayout when the canvas changed. */
	public void markDirty() {
	}

	/** Places the shape again from its data coordinates. */
	public void refreshLayout() {
	}

	/** The data moved one unit (a new bar). */
	public void onChanged() {
		moved = true;
		dirty = true;
	}

	public void onDataChanged(TrendResult[] results) {
	}

	public void setTrendValues(TrendResult[] results) {
		onDataChanged(results);
	}

	@Override
	public void checkRefresh() {
		markDirty();
	}

	@Override
	public void refresh() {
		refreshLayout();
	}

	public void openEditor() {
		new ShapeProPanel(this).doWork(this);
	}

	public void openTextEditor() {
		TextEditPanel.doWork(this);
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
	}

	public void mouseMoved(MouseEvent e) {
	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}
}
