package allone.wrtc.frame.canvas.component;

import allone.wrtc.frame.canvas.config.WrtcColorHandler;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Point2D;

/**
 * Abstract canvas element with a floating-point position, an integer location, a size and state
 * flags. Subclasses supply paint, checkRefresh and refresh.
 */
public abstract class BaseCanvasComponent implements Refreshable, WrtcColorHandler {

	/** The component's floating-point position. */
	protected Point2D.Float position = new Point2D.Float();

	/** The component's size. */
	protected Dimension size = new Dimension(0, 0);

	/** The component's location relative to the origin. */
	protected Point location = new Point(0, 0);
	
	protected boolean selected = false;

	protected boolean selectable = true;
	
	protected boolean visible = true;
	
	protected boolean enabled = true;
    
	protected Color color;
	
	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public BaseCanvasComponent() {
		// This runs before any subclass field initialiser, so an override of updateClientColor
		// must not rely on subclass state.
		this.updateClientColor();
	}
	
	/**
	 * Active only when enabled, visible and selected all hold at once.
	 */
	public boolean isActive(){
		if(enabled){
			if( isVisible() && selected){
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Ignored while the component is not selectable, so such a component always stays unselected.
	 */
	public void setSelected(boolean selected) {
		if (selectable)
			this.selected = selected && selectable;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
		// Turning selectability off also clears any current selection.
		if (!selectable)
			selected = false;
	}

	/**
	 * Checks whether the point lies within the component's bounds.
	 */
	public boolean containsPoint(Point p) {
		int x = location.x;
		int y = location.y;
		int component_w = size.width;
		int component_h = size.height;
		// Left and top edges are inclusive, right and bottom exclusive. For example, location
		// (10,10) with size 5x5 contains x 10..14 and y 10..14.
		if (p.x >= x && p.x < (component_w + x) && p.y >= y
				&& p.y < (component_h + y)) {
			return true;
		} else
			return false;
	}

	/**
	 * The abstract paint method; this must be implemented.
	 * 
	 * @param g graphics context
	 */
	abstract public void paint(Graphics g);

	/**
	 * The general paint method.
	 * 
	 * @param g graphics context
	 */
	public final void render(Graphics g) {

		if (!isVisible())
			return;

		if (g != null) {

			// Drawing happens on a copy of the context, so the translation never leaks back to the
			// caller. The copy is disposed even if painting throws.
			Graphics2D g2d = (Graphics2D) g.create();

			try {
				g2d.translate(location.x, location.y);

				// The background is filled first so subclass drawing lands on top. Both use local
				// coordinates, with the origin at location.
				paintBackground(g2d);
				paint(g2d);
			} finally {
				g2d.dispose();
			}
		}
	}

	/**
	 * Get the component's colour.
	 */
	public Color getColor() {
		return color;
	}

	/**
	 * Set the component's colour.
	 */
	public void setColor(Color color) {
		this.color = color;
	}

	/**
	 * Paint the component's background colour.
	 * 
	 * @param g graphics context
	 */
	protected void paintBackground(Graphics g) {
		g.setColor(color);
		g.fillRect(0, 0, size.width, size.height);
	}

	/**
	 * Get the component's size.
	 */
	public Dimension getSize() {
		// Returns a copy, but setSize and setLocation store the passed object itself. Changing
		// that object later resizes or moves the component.
		return new Dimension(size);
	}

	/**
	 * Set the component's size.
	 */
	public void setSize(Dimension s) {
		size = s;
	}

	/**
	 * Get the component's origin + (0,0) location.
	 */
	public Point getLocation() {
		return new Point(location);
	}

	/**
	 * Set the component's origin + (0,0) location.
	 */
	public void setLocation(Point p) {
		location = p;
	}

	/**
	 * Get the component's position.
	 */
	public Point2D.Float getPosition() {
		return position;
	}

	/**
	 * Set the component's position.
	 */
	public void setPosition(Point2D.Float p) {
		position = p;
	}

	/**
	 * Perform the pre-layout update of the component. This method must be
	 * implemented.
	 */
	@Override
	abstract public void checkRefresh();

	/**
	 * Perform the layout update of the component. This method must be
	 * implemented.
	 */
	@Override
	abstract public void refresh();

	/**
	 * do Calculate
	 */
	public final void doCalculate() {

		if (!isVisible())
			return;

		checkRefresh();
	}

	/**
	 * do Layout
	 */
	public final void doLayout() {

		if (!isVisible())
			return;

		refresh();
	}

	/**
	 * do Update
	 */
	public final void doUpdate() {

		if (!isVisible())
			return;

		// Calculation always runs before layout. An exception from either propagates to the
		// caller, and one from checkRefresh means refresh is skipped.
		doCalculate();
		doLayout();
	}

	/**
	 * Called when the look and feel changes, so the element takes its colours again.
	 */
	public void changeLookAndFeel(String lookAndFeel) {
		updateClientColor();
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
 
}
