/*
 * Swing action that switches the hot-market dock frame's panel to its "pricepairs" view, doing
 * nothing when the frame or panel is absent.
 */
package allone.ex01.client.frame.util;

import allone.ex01.client.MainFrame;
import allone.ex01.client.frame.JEDIDockFrame;
import allone.ex01.client.frame.price.PriceFramePanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class HotMktPricePairsAction extends AbstractAction {
	
	public void actionPerformed(ActionEvent e) {
	
		JEDIDockFrame frame = (MainFrame.getInstance()).getJEDIDockFrame("HotMKTFrame");
		if(frame == null)
			return;
		
		// The cast requires the panel to be a PriceFramePanel; another type throws
		// ClassCastException.
		PriceFramePanel framePanel = (PriceFramePanel)frame.getFramePanel();
		if(framePanel == null)
			return;
		
		framePanel.changeCurentContentPanel("pricepairs");
	}
}
