/*
 * Swing action bound to one instrument code; firing it asks the shared chart top panel to open a
 * new chart for that instrument.
 */
package allone.ex01.client.frame.util;

import allone.ex01.client.JEDIContext;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class AddNewChartAction extends AbstractAction {
	
	final String instrument;
	AddNewChartAction(String instrument){
		this.instrument = instrument;
	}
	
	public void actionPerformed(ActionEvent e) {
		// The action does nothing while the shared chart panel is still null.
		if(JEDIContext.chartTopPanel != null)
			JEDIContext.chartTopPanel.addNewChart(instrument);
	}
}
