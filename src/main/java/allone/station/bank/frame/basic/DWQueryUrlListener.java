/*
 * Disables the panel's URL-history button on click and starts a DWQueryUrlThread, whose reset task
 * re-enables it, so this button cannot start a second query while one runs.
 */
package allone.station.bank.frame.basic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DWQueryUrlListener implements ActionListener {

	DWQueryUrlListener(DefaultDWPanel dwPanel) {
		this.dwPanel = dwPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dwPanel.openURLHistroyButton.setEnabled(false);
		new DWQueryUrlThread(this).start();
	}

	final DefaultDWPanel dwPanel;
}
