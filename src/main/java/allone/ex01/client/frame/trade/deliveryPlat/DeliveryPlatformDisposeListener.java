/*
 * Closes the delivery platform dialog when its OK button is pressed; like the cancel handler, it
 * disposes the instance held in the static field and does nothing else.
 */
package allone.ex01.client.frame.trade.deliveryPlat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeliveryPlatformDisposeListener implements ActionListener{
	
	final Trade_DeliveryPlatformDialog dialog;

	DeliveryPlatformDisposeListener(
			Trade_DeliveryPlatformDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if(dialog.dialog != null){
			dialog.dialog.dispose();
		}
	}

}
