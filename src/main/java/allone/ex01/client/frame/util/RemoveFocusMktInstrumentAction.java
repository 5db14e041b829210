/*
 * Swing action that removes its fixed instrument from the focus-market list. It looks up the
 * "FocusMKTFrame" dock frame and passes the instrument to that frame's panel.
 */
package allone.ex01.client.frame.util;

import allone.ex01.client.MainFrame;
import allone.ex01.client.frame.trace.FocusMKTFramePanel;
import allone.ex01.client.panel.FramePanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class RemoveFocusMktInstrumentAction extends AbstractAction {
	
	final String instrument;
	RemoveFocusMktInstrumentAction(String instrument){
		this.instrument = instrument;
	}
	
	public void actionPerformed(ActionEvent e) {

		// A null instrument skips the whole lookup.
		if(instrument != null) {	
			FramePanel framePanel = (MainFrame.getInstance().getJEDIDockFrame("FocusMKTFrame")).getFramePanel();
			// The instanceof test also rejects a null panel or any other panel type, so the
			// removal runs only on a FocusMKTFramePanel.
			if(framePanel instanceof FocusMKTFramePanel) {
				((FocusMKTFramePanel)framePanel).removeInstrumentToFocusMkt(instrument);
			}
		}
	}
}
