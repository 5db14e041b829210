/*
 * A Swing label that hosts one CanvasBase and passes component, container, ancestor and mouse
 * events on to it. Along the way it keeps the canvas's size and shown flag in step with the panel.
 * Nearly every handler does nothing when no canvas is set; otherwise it forwards the event and
 * then asks ChartRefresher to refresh the canvas. Painting draws the canvas into the
 * RepaintManager's offscreen buffer with antialiasing and copies that image onto the panel. A
 * canvas must be installed through setCanvas, and the CanvasAreaContainer must be set before mouse
 * presses or moves arrive.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.frame.canvas.config.WrtcColorHandler;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.ScaleParam;
import allone.wrtc.frame.component.ChartRefresher;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class CanvasPanel extends JLabel implements
		WrtcColorHandler, CanvasItem, ComponentListener,
		ContainerListener, MouseListener, MouseMotionListener,
		AncestorListener {
	
	private static final long serialVersionUID = -6114400980551665020L;

	/**
	 * Null until setCanvas runs. Most methods check for null, but getZoomX, changeDrawCrossState
	 * and getCrossLineLocation require a canvas to be present.
	 */
	public CanvasBase canvas;

	/**
	 * Set through setCanvasAreaContainer. mousePressed and mouseMoved dereference it for events
	 * whose source is this panel.
	 */
	protected CanvasAreaContainer canvasContainer;

	/**
	 * Helper listeners registered by addFocusMouseListener, in addition to the panel's own
	 * registration of itself.
	 */
	private MouseListener focusMouseListener = new CanvasMouseListener2(this);

	private MouseMotionListener focusMouseMotionListener = new CanvasMouseMotionListener(this);

	/**
	 * Kept so that a canvas installed later by setCanvas still receives the text given to setKey.
	 */
	private String key = null;

	/**
	 * The panel registers itself for all five event kinds, so events on the label reach the
	 * handlers below.
	 */
	public CanvasPanel() {
		super();
		setDoubleBuffered(true);
		setOpaque(true);
		setFocusable(true);
		setBorder(BorderFactory.createEtchedBorder());
		addComponentListener(this);
		addMouseListener(this);
		addMouseMotionListener(this);
		addAncestorListener(this);
		addContainerListener(this);
		addFocusMouseListener();
	}

	/**
	 * 为此 Canvas 重新添加焦点用的 MouseListener 和 MouseMotionListener。
	 */
	protected void addFocusMouseListener() {
		// Removing before adding keeps each helper listener registered once, even when this runs
		// again (ChartPanel calls it after super()). Removing a listener that is not registered
		// does nothing in Swing.
		this.removeMouseListener(this.focusMouseListener);
		this.addMouseListener(this.focusMouseListener);
		this.removeMouseMotionListener(this.focusMouseMotionListener);
		this.addMouseMotionListener(this.focusMouseMotionListener);
	}

	/**
	 * 将焦点状态传递给画布。
	 * 
	 * @param b
	 *            是否为焦点所有者。
	 */
	public void setFocusOwner(boolean b) {
		if (canvas != null) {
			canvas.setActive(b);
		}
	}

	public void updateGriddingCoorVParam(ScaleParam[] gcps) {
		if (canvas != null) {
			// The new scale parameters go to the canvas, and the refresh below resyncs its size
			// before redrawing.
			canvas.setSeries(gcps);
			canvasGUIDataRefresh();
		}
	}

	public int getCrossLineHisDataUnit() {
		if (canvas != null) {
			return canvas.getVisibleRange();
		} else {
			// With no canvas the visible range is reported as 0.
			return 0;
		}
	}

	public void setCanvasAreaContainer(CanvasAreaContainer aContainer) {
		canvasContainer = aContainer;
	}

	public void setKey(String key) {
		this.key = key;
		if (canvas != null) {
			canvas.setCanvasText(key);
		}
	}

	/**
	 * The argument must be non-null, because it is sized right away. The old canvas is detached as
	 * a key listener before the new one is added, so key events reach only one canvas. The new
	 * canvas takes the current panel size and any stored key text.
	 */
	protected final void setCanvas(CanvasBase canvas) {
		if (this.canvas != null) {
			removeMouseMotionListener(this.canvas);
			removeKeyListener(this.canvas);
		}
		this.canvas = canvas;
		this.canvas.setCanvasSize(getSize());
		addKeyListener(canvas);
		if (key != null) {
			canvas.setCanvasText(key);
		}
	}

	public CanvasBase getCanvas() {
		return this.canvas;
	}

	
	/**
	 * The label's own painting (background and border) happens first. The canvas then draws into
	 * the shared offscreen buffer, sized to the panel, which is copied at 0,0. With no canvas,
	 * only the label painting appears.
	 */
	public void paintComponent(Graphics g ) { 
		super.paintComponent(g);

		Dimension aSize = getSize();
		Image offscreen =
			RepaintManager.currentManager(this).
			getOffscreenBuffer(this, aSize.width, aSize.height);

		Graphics goffscreen = offscreen.getGraphics();
		// Drawing through a copy of g means that disposing it leaves the caller's Graphics
		// untouched.
		Graphics2D gc = (Graphics2D)g.create();
		try{
			if(goffscreen!=null && canvas!=null){
				((Graphics2D) goffscreen).setRenderingHint(
		                RenderingHints.KEY_ANTIALIASING,
		                RenderingHints.VALUE_ANTIALIAS_ON);
				canvas.draw(goffscreen);
				gc.drawImage(offscreen, 0, 0, this);
			}
		}
		finally{
			// Both graphics are released in finally, so they are freed even if canvas.draw throws.
			goffscreen.dispose();
			gc.dispose();
		}
    }
	/**
	 * 画布为空时返回 null。
	 */
	public DataUnitRange getDataUnitsRange() {
		if (canvas != null) {
			return canvas.getDataSource();
		} else {
			return null;
		}
	}

	public void componentHidden(ComponentEvent e) {
		if (canvas != null) {
			this.canvas.setShown(false);
			rePaintWrtc();
		}
	}

	/**
	 * Does nothing while the panel is hidden. The size is pushed only when it differs: for
	 * example, a canvas at 300x200 in a 320x200 panel is set to 320x200, then refreshed.
	 */
	public void canvasGUIDataRefresh() {
		if (isVisible() && canvas != null) {
			if (!canvas.getCanvasSize().equals(getSize())) {
				canvas.setCanvasSize(getSize());
			}
			rePaintWrtc();
		}
	}

	/**
	 * A move also marks the canvas as shown again and resyncs its size, the same as
	 * componentShown.
	 */
	public void componentMoved(ComponentEvent e) {
		if (canvas != null) {
			canvas.setShown(true);
			canvas.setCanvasSize(getSize());
			rePaintWrtc();
		}
	}

	public void componentResized(ComponentEvent e) {
		if (canvas != null) {
			canvas.setCanvasSize(getSize());
			rePaintWrtc();
		}
	}

	public void componentShown(ComponentEvent e) {
		if (canvas != null) {
			canvas.setShown(true);
			canvas.setCanvasSize(getSize());
			rePaintWrtc();
		}
	}

	public void mouseClicked(MouseEvent e) {
		// A click is forwarded only when its point lies inside the canvas area.
		if (canvas != null && canvas.containsPoint(e.getPoint())) {
			canvas.mouseClicked(e);
			rePaintWrtc();
		}
	}

	public void mouseEntered(MouseEvent e) {
		if (canvas != null && canvas.containsPoint(e.getPoint())) {
			canvas.mouseEntered(e);
			rePaintWrtc();
		}
	}

	public void mouseExited(MouseEvent e) {
		// The same containment test applies, so an exit is forwarded only if its reported point is
		// still inside the canvas.
		if (canvas != null && canvas.containsPoint(e.getPoint())) {
			canvas.mouseExited(e);
			rePaintWrtc();
		}
	}

	/**
	 * A press is forwarded with no containment test. Only presses whose source is this panel
	 * select it in the container; presses from other sources still reach the canvas and set it
	 * active.
	 */
	public void mousePressed(MouseEvent e) {
		if (canvas != null) {
			if (e.getSource() == this) {
				canvasContainer.setSelectedCanvasPanel(this);
			}
			setFocusOwner(true);
			canvas.mousePressed(e);
			rePaintWrtc();
		}
	}

	public void mouseReleased(MouseEvent e) {
		if (canvas != null) {
			// A release is dropped only when nothing is selected on the canvas and the point is
			// outside it. This way a drag of a selected component that ends outside still
			// finishes.
			if (canvas.getSelectedComponent() == null
					&& !canvas.containsPoint(e.getPoint())) {
				return;
			}
			canvas.mouseReleased(e);
			rePaintWrtc();
		}
	}

	public void adjustHisDataUnits(int action) {
		if (canvas != null) {
			canvas.adjustHisDataUnits(action);
			rePaintWrtc();
		}
	}

	public void rePaintWrtc() {
		// All redraw requests in this class go through the ChartRefresher singleton instead of
		// calling repaint().
		ChartRefresher.getInstance().refresh(canvas);
	}

	public void adjustZoomX(int action) {
		if (canvas != null) {
			canvas.adjustZoomX(action);
			rePaintWrtc();
		}
	}

	/**
	 * Requires a canvas.
	 */
	public int getZoomX() {
		return canvas.getMainArea().getEffectiveScaleIndex();
	}

	public void changeCanvasPinState(boolean toPin) {
		if (canvas != null) {
			canvas.changeCanvasPinState(toPin);
			rePaintWrtc();
		}
	}

	public void setSelected(boolean aSelected) {
		if (canvas != null) {
			canvas.setCanvasSelected(aSelected);
			rePaintWrtc();
		}
	}

	public boolean isSelected() {
		if (canvas != null) {
			return canvas.isCanvasSelected();
		} else {
			return false;
		}
	}

	/**
	 * Requires a canvas.
	 */
	public void changeDrawCrossState(boolean aDrawState) {
		canvas.changeDrawCrossState(aDrawState);
		rePaintWrtc();
	}

	public void changeDrawGriddingState(boolean state) {
		if (canvas != null) {
			canvas.changeDrawGriddingState(state);
			rePaintWrtc();
		}
	}

	public void changeIndentState(boolean state) {
		if (canvas != null) {
			canvas.changeIndentState(state);
			rePaintWrtc();
		}
	}

	public void changeNailState(boolean aFixed) {
		if (canvas != null) {
			canvas.setZoomLocked(aFixed);
			rePaintWrtc();
		}
	}

	/**
	 * Returns canvas.isCrossShown(), or false with no canvas.
	 */
	public boolean isSetIndent() {
		if (canvas != null) {
			return canvas.isCrossShown();
		}
		return false;
	}

	/**
	 * Returns canvas.isGridVisible(), or false with no canvas.
	 */
	public boolean isNail() {
		if (canvas != null) {
			return canvas.isGridVisible();
		}
		return false;
	}

	/**
	 * Returns canvas.isAreaVisible(), or false with no canvas.
	 */
	public boolean isDrawCrossing() {
		if (canvas != null) {
			return canvas.isAreaVisible();
		}
		return false;
	}

	/**
	 * Returns canvas.isZoomEnabled(), or false with no canvas.
	 */
	public boolean isDrawGridding() {
		if (canvas != null) {
			return canvas.isZoomEnabled();
		}
		return false;
	}

	public void destroy() {
		if (canvas != null) {
			canvas.destroy();
		}
	}

	public void updateClientColor() {
		if (canvas != null) {
			canvas.updateClientColor();
		}
	}

	public void mouseDragged(MouseEvent e) {
		if (canvas != null) {
			canvas.mouseDragged(e);
			rePaintWrtc();
		}
	}

	public void mouseMoved(MouseEvent e) {
		if (canvas != null) {
			canvas.mouseMoved(e);
			// Only moves that originate on this panel are also passed to the container. Keyboard
			// focus is requested only while the panel's window is active, so hovering over a panel
			// in an inactive window does not take focus.
			if (e.getSource() == this) {
				canvasContainer.mouseMoved(e);
				Window aWin = SwingUtilities.getWindowAncestor(this);
				if (aWin != null && aWin.isActive()) {
					requestFocus();
				}
			}
			rePaintWrtc();
		}
	}

	public Point getCrossLineLocation() {
		return canvas.getCrossLinePoint();
	}

	/**
	 * The look-and-feel name is ignored; only the colours are refreshed.
	 */
	public void changeLookAndFeel(String looFeel) {
		updateClientColor();
	}

	public void componentAdded(ContainerEvent e) {
		if (canvas != null) {
			canvas.setShown(true);
			canvas.setCanvasSize(getSize());
			rePaintWrtc();
		}
	}

	/**
	 * Intentionally empty: removing a child does not change the canvas state.
	 */
	public void componentRemoved(ContainerEvent e) { 
	  }

	public void ancestorAdded(AncestorEvent event) {
		if (canvas != null) {
			this.canvas.setShown(true);
			this.canvas.setCanvasSize(getSize());
			rePaintWrtc();
		}
	}
	
	// 父 Component 移动时重新设置画布尺寸
	public void ancestorMoved(AncestorEvent event) {
		if (canvas != null) {
			this.canvas.setShown(true);
			this.canvas.setCanvasSize(getSize());
			rePaintWrtc();
		}
	}

	/**
	 * Empty, so the canvas's shown flag is left as it was.
	 */
	public void ancestorRemoved(AncestorEvent event) {

	}
}
