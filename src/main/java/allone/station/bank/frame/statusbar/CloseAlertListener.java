/*
 * Hides the alert popup; DWMessageAlert attaches it to the bottom gradient close button.
 */
package allone.station.bank.frame.statusbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseAlertListener implements ActionListener{
	final DWMessageAlert alert;
	
	CloseAlertListener(DWMessageAlert alert){
		this.alert=alert;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
        alert.hidePopup();
	}
	
}
