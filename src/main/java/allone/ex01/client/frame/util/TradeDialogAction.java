/*
 * Swing action that opens the trade dialog for the one instrument code it was built with.
 */
package allone.ex01.client.frame.util;

import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class TradeDialogAction extends AbstractAction {
	
	final String instrument;
	TradeDialogAction(String instrument){
		this.instrument = instrument;
	}
	
	public void actionPerformed(ActionEvent e) {
		
		 JEDIUIUtil.showTradeDialog(instrument);
	}
}
