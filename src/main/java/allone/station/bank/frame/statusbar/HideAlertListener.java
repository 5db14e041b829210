/*
 * Hides the alert popup; DWMessageAlert attaches a new one to the top icon button each time it
 * rebuilds its content.
 */
package allone.station.bank.frame.statusbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideAlertListener implements ActionListener{
	
	final DWMessageAlert alert;
	
	HideAlertListener(DWMessageAlert alert){
		this.alert=alert;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
        // hide the popup
		alert.hidePopup();
	}
	
}
