/*
 * Sends the shop delivery form as feedback on a background thread, so the Swing event thread stays
 * free during the call. It builds the subject and body from the dialog and reports the outcome in
 * a message box. On success it also closes the registered dialog.
 */
package allone.ex01.client.frame.trade.deliveryPlat;

import allone.ex01.client.config.Lang;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import unnamed.TradeFacade;

class SendMessageThread extends Thread {
		
		final ShopDeliveryOkListener okListener;
		
		SendMessageThread(ShopDeliveryOkListener okListener){
			this.okListener  = okListener;
		}
		
		@Override
		public void run() {	
			
			try {
				String title = okListener.dialog.getTempTitle();
				String context = okListener.dialog.getContext();
				
				if(TradeFacade.getInstance().sendFeedback(title, context)){

					JOptionPane.showMessageDialog(Trade_ShopDeliveryDialog.dialog,Lang.SendMessageSucceed);
					
					if(Trade_ShopDeliveryDialog.dialog != null){
						Trade_ShopDeliveryDialog.dialog.dispose();
					}
				}else{
						JOptionPane.showMessageDialog(Trade_ShopDeliveryDialog.dialog, Lang.Error_SendMessageFailed);
				}
			} finally{
				// Runs after success, after failure, or when the send throws, and hands the
				// re-enable step back to the event thread.
				SwingUtilities.invokeLater(new EnableComponentsTask(this));
			}
		}	
		
	}
