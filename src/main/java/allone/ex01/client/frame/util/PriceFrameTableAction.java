/*
 * Swing action that switches the price dock frame's panel to its "pricetable" view, doing nothing
 * when the frame or panel is absent.
 */
package allone.ex01.client.frame.util;

import allone.ex01.client.MainFrame;
import allone.ex01.client.frame.JEDIDockFrame;
import allone.ex01.client.frame.price.PriceFramePanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class PriceFrameTableAction extends AbstractAction {
	
	public void actionPerformed(ActionEvent e) {

		JEDIDockFrame frame = (MainFrame.getInstance()).getJEDIDockFrame("PriceFrame");
		if(frame == null)
			return;
		
		// The cast requires the panel to be a PriceFramePanel; another type throws
		// ClassCastException.
		PriceFramePanel framePanel = (PriceFramePanel)frame.getFramePanel();
		if(framePanel == null)
			return;
		
		framePanel.changeCurentContentPanel("pricetable");
	}
}
