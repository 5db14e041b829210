/*
 * Keeps the canvas panel's focus-owner flag in step with the mouse: click, press, release and
 * entry each pass true to setFocusOwner, and leaving the panel passes false.
 */
package allone.wrtc.frame.canvas;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class CanvasMouseListener2 implements MouseListener 
{
	final CanvasPanel canvasPanel;

	CanvasMouseListener2(CanvasPanel canvasPanel) 
	{
		this.canvasPanel = canvasPanel;
	}

	public void mouseClicked(MouseEvent e) 
	{
		this.canvasPanel.setFocusOwner(true);
	}

	/**
	 * Entry alone sets the flag; no click is needed.
	 */
	public void mouseEntered(MouseEvent e) 
	{
		this.canvasPanel.setFocusOwner(true);
	}

	public void mouseExited(MouseEvent e) 
	{
		this.canvasPanel.setFocusOwner(false);
	}

	public void mousePressed(MouseEvent e) 
	{
		this.canvasPanel.setFocusOwner(true);
	}

	public void mouseReleased(MouseEvent e) 
	{
		this.canvasPanel.setFocusOwner(true);
	}
}
