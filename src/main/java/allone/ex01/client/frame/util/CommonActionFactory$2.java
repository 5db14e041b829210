package allone.ex01.client.frame.util;

import allone.ex01.client.MainFrame;
import allone.ex01.client.frame.JEDIDockFrame;
import allone.ex01.client.frame.trace.FocusMKTFramePanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Switches the focus market frame to its focusmkt content; a null frame or null panel makes this a
 * no-op.
 */
final class OpenFocusMktAction extends AbstractAction {
	
	public void actionPerformed(ActionEvent e) {
		
		JEDIDockFrame frame = (MainFrame.getInstance()).getJEDIDockFrame("FocusMKTFrame");
		if(frame == null)
			return;
		
		FocusMKTFramePanel framePanel = (FocusMKTFramePanel)frame.getFramePanel();
		if(framePanel == null)
			return;
		
		framePanel.changeCurentContentPanel("focusmkt");
	}
}
