/*
 * Marks the canvas panel as focus owner whenever the mouse moves over it; dragging changes nothing
 * here.
 */
package allone.wrtc.frame.canvas;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class CanvasMouseMotionListener implements MouseMotionListener 
{
	final CanvasPanel canvasPanel;

	CanvasMouseMotionListener(CanvasPanel canvasPanel) 
	{
		this.canvasPanel = canvasPanel;
	}

	public void mouseDragged(MouseEvent e) 
	{
	}

	public void mouseMoved(MouseEvent e) 
	{
		this.canvasPanel.setFocusOwner(true);
	}
}
