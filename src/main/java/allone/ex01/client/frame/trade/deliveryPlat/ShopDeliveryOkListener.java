/*
 * Starts a feedback send when OK is pressed in the shop delivery dialog.
 */
package allone.ex01.client.frame.trade.deliveryPlat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShopDeliveryOkListener implements ActionListener{
	
	final Trade_ShopDeliveryDialog dialog;

	ShopDeliveryOkListener(Trade_ShopDeliveryDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {		
		// Locks the OK button and fields first, so a second click cannot start another send;
		// EnableComponentsTask unlocks them when the thread finishes.
		dialog.setComponenEnable(false);
		new SendMessageThread(this).start();
	}

}
