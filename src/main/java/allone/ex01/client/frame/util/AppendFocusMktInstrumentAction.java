/*
 * Swing action that adds its fixed instrument to the focus-market list. It looks up the
 * "FocusMKTFrame" dock frame and hands the instrument to that frame's panel.
 */
package allone.ex01.client.frame.util;

import allone.ex01.client.MainFrame;
import allone.ex01.client.frame.trace.FocusMKTFramePanel;
import allone.ex01.client.panel.FramePanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class AppendFocusMktInstrumentAction extends AbstractAction {
	
	final String instrument;
	AppendFocusMktInstrumentAction(String instrument){
		this.instrument = instrument;
	}
	
	public void actionPerformed(ActionEvent e) {
		
		// A null instrument skips the whole lookup.
		if(instrument != null) {	
			FramePanel framePanel = (MainFrame.getInstance().getJEDIDockFrame("FocusMKTFrame")).getFramePanel();
			// The instanceof test also rejects a null panel or any other panel type, so the append
			// runs only on a FocusMKTFramePanel.
			if(framePanel instanceof FocusMKTFramePanel) {
				((FocusMKTFramePanel)framePanel).appendInstrumentToFocusMkt(instrument);
			}
		}
	}
}
