/*
 * Swing action that opens the open-command dialog for the one instrument code it was built with.
 */
package allone.ex01.client.frame.util;

import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class OpenCommandAction extends AbstractAction {
	
	final String instrument;
	OpenCommandAction(String instrument){
		this.instrument = instrument;
	}
	
	public void actionPerformed(ActionEvent e) {
		
		JEDIUIUtil.showOpenCommandDialog(instrument);
	}
}
