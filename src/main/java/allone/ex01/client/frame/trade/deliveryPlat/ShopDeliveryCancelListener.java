/*
 * Closes the shop delivery dialog when Cancel is pressed, by disposing the instance held in the
 * static field. Cancel is not disabled during a send, so it can be pressed while a send is
 * running.
 */
package allone.ex01.client.frame.trade.deliveryPlat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShopDeliveryCancelListener implements ActionListener{
	
	final Trade_ShopDeliveryDialog dialog ; 

	ShopDeliveryCancelListener(Trade_ShopDeliveryDialog dialog) {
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
