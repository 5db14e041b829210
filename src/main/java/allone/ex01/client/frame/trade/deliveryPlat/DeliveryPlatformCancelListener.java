/*
 * Closes the delivery platform dialog when its Cancel button is pressed, by disposing whichever
 * instance is stored in the dialog class's static field.
 */
package allone.ex01.client.frame.trade.deliveryPlat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeliveryPlatformCancelListener implements ActionListener{
	
	final Trade_DeliveryPlatformDialog dialog ;

	DeliveryPlatformCancelListener(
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
