/*
 * Fills the order trade message template with this order id, appends it as a line to the alert's
 * message area, then shows the alert.
 */
package allone.ex01.client.frame.statusbar;

import allone.ex01.client.config.Lang;

class OrderMessageTask implements Runnable{
	final long orderId;
	final OrderNotifyAlert alert;
	
	OrderMessageTask(OrderNotifyAlert alert,long orderId){
		this.alert=alert;
		this.orderId=orderId;
	}
	
	public void run(){
		String messageFormat=Lang.OrderTradeMessage+"";
		String message=messageFormat.replace("//OrderID//", orderId+"");
		alert.orderMessageArea.append(message+"\r\n");
		alert.showAlertMsg();
	}
}
