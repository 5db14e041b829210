package allone.wrtc.frame.canvas.component;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * A canvas component that takes the mouse and key events of its canvas (the cross line, news
 * markers, price lines). It paints its content only once it is ready, and checkRefresh runs
 * onUpdate.
 */
public abstract class BaseComponent extends BaseCanvasComponent implements MouseListener,
		MouseMotionListener, KeyListener {

	/** Whether the component has what it needs to paint. */
	public boolean isReady() {
		return true;
	}

	public void paint(Graphics g) {
		if (isReady()) {
			paintContent(g);
		}
	}

	public void paintContent(Graphics g) {
	}

	public void checkRefresh() {
		onUpdate();
	}

	/** Works out what changed before the next layout. */
	public void onUpdate() {
	}

	public boolean isHit(Point p) {
		return containsPoint(p);
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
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
