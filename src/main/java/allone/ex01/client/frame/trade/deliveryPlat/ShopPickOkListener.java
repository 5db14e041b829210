/*
 * Handles OK in the shop pick dialog. It reads the instrument, lots, city and time values through
 * the dialog's getters and then closes the dialog instance held in the static field.
 */
package allone.ex01.client.frame.trade.deliveryPlat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShopPickOkListener implements ActionListener{
	
	final Trade_ShopPickDialog dialog ; 

	ShopPickOkListener(Trade_ShopPickDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		StringBuffer sb = new StringBuffer();
		sb.append(dialog.getInstrument());
		sb.append(",");
		sb.append(dialog.getNum());
		sb.append(",");
		sb.append(dialog.getCtry());
		sb.append(",");
		sb.append(dialog.getTime());
		
		if(dialog.dialog != null){
			dialog.dialog.dispose();
		}
	}

}
