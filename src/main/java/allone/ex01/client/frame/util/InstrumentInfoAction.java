/*
 * Swing action that opens the instrument information dialog for the one instrument code it was
 * built with.
 */
package allone.ex01.client.frame.util;

import allone.ex01.client.dialog.InstrumentInfoDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class InstrumentInfoAction extends AbstractAction {
	
	final String instrument;
	InstrumentInfoAction(String instrument){
		this.instrument = instrument;
	}
	
	public void actionPerformed(ActionEvent e) {

		InstrumentInfoDialog.showInstrumentInfoDialog(instrument);
	}
}
