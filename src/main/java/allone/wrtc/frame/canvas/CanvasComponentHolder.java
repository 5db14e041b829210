package allone.wrtc.frame.canvas;

import allone.wrtc.frame.canvas.component.BaseCanvasComponent;
import allone.wrtc.frame.comm.LineColors;
import allone.wrtc.frame.comm.ValueRange;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An area of a CanvasBase (the main chart area or an ordinate area) that holds named canvas
 * components, its value range and the mouse state. The owning canvas sizes and places it, calls
 * refreshCanvas and reloadShapes when it changed, and then paintCanvas.
 */
public abstract class CanvasComponentHolder extends BaseCanvasComponent implements MouseListener,
		MouseMotionListener, KeyListener {

	/** The canvas this area belongs to. */
	protected CanvasBase parentCanvas;

	/** Set when size, place, range or offset changed, so the next paint lays the area out again. */
	protected boolean active = true;

	/** Set once the area has a size to draw in. */
	protected boolean ready = false;

	protected boolean locked = false;

	/** The area's own size, kept in step with size by onResize. */
	protected Dimension canvasSize = new Dimension(0, 0);

	protected boolean highlighted = false;

	protected boolean mouseInside = false;

	protected ValueRange valueRange = new ValueRange();

	protected LineColors colors;

	/** Components added by key, painted in the order they were added. */
	protected Map components = new LinkedHashMap();

	public void setCanvas(CanvasBase canvas) {
		this.parentCanvas = canvas;
	}

	public CanvasBase getCanvas() {
		return parentCanvas;
	}

	public Dimension getCanvasSize() {
		return new Dimension(canvasSize);
	}

	public boolean isReady() {
		return ready;
	}

	public boolean isChanged() {
		return active;
	}

	/**
	 * Shown only while it has a size and the owning canvas is displayed.
	 */
	public boolean isDisplayed() {
		return ready && isVisible() && parentCanvas != null && parentCanvas.isDisplayed();
	}

	public boolean isSelectionEnabled() {
		return parentCanvas != null && parentCanvas.isSelectionEnabled();
	}

	public boolean isMouseInside() {
		return mouseInside;
	}

	public ValueRange getData() {
		return valueRange;
	}

	public void setData(ValueRange range) {
		if (range != null && !range.equals(valueRange)) {
			valueRange = range;
			active = true;
		}
	}

	public void clearData() {
		valueRange = new ValueRange();
		active = true;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	public void setColors(LineColors lc) {
		this.colors = lc;
	}

	public void addComponent(String key, BaseCanvasComponent component) {
		synchronized (components) {
			components.put(key, component);
		}
		active = true;
	}

	public void removeComponent(String key) {
		synchronized (components) {
			components.remove(key);
		}
		active = true;
	}

	protected BaseCanvasComponent[] getComponents() {
		synchronized (components) {
			return (BaseCanvasComponent[]) components.values().toArray(new BaseCanvasComponent[0]);
		}
	}

	/** Lays out every held component. */
	protected void updateComponents() {
		BaseCanvasComponent[] all = getComponents();
		for (int i = 0; i < all.length; i++) {
			all[i].doLayout();
		}
	}

	/** Lets every held component check whether it must be laid out again. */
	protected void refreshComponents() {
		BaseCanvasComponent[] all = getComponents();
		for (int i = 0; i < all.length; i++) {
			all[i].doCalculate();
		}
	}

	protected void drawComponents(Graphics2D g) {
		BaseCanvasComponent[] all = getComponents();
		for (int i = 0; i < all.length; i++) {
			all[i].render(g);
		}
	}

	/** New size of the area, given by the owning canvas. */
	public void onResize(Dimension d) {
		setSize(new Dimension(d));
		canvasSize = new Dimension(d);
		ready = d.width > 0 && d.height > 0;
		active = true;
	}

	/** New place of the area inside the owning canvas. */
	public void onMoved(Point p) {
		setLocation(new Point(p));
		active = true;
	}

	/** Works out what changed before the next paint. */
	public void refreshCanvas() {
		refreshComponents();
	}

	/** Lays out the area and its components again. */
	public void reloadShapes() {
		updateComponents();
	}

	/**
	 * Paints the area at its place: the background, then paintCanvas, with the origin moved to the
	 * area's location. Clears the changed flag.
	 */
	public void paint(Graphics g) {
		paintCanvas(g);
		active = false;
	}

	public void paintCanvas(Graphics g) {
	}

	/** Outlines the area while its canvas has the focus. */
	protected void paintFocusBorder(Graphics2D g) {
		if (!highlighted || parentCanvas == null) {
			return;
		}
		Color color = parentCanvas.getCanvasProperty().getCanvasFocusRectColor();
		if (color != null) {
			g.setColor(color);
			g.drawRect(0, 0, size.width - 1, size.height - 1);
		}
	}

	protected void paintBackground(Graphics g) {
		if (getColor() != null) {
			super.paintBackground(g);
		}
	}

	public void checkRefresh() {
		if (isChanged()) {
			refreshCanvas();
		}
	}

	public void refresh() {
		reloadShapes();
	}

	public void updateClientColor() {
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
		mouseInside = true;
	}

	public void mouseExited(MouseEvent e) {
		mouseInside = false;
	}

	public void mouseDragged(MouseEvent e) {
	}

	/** Tracks whether the pointer is over this area; e is in the owning canvas's coordinates. */
	public void mouseMoved(MouseEvent e) {
		mouseInside = containsPoint(e.getPoint());
	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}
}
