/*
 * Delivers one event's data text to the alert: adds it to an open popup and restarts the timeout,
 * otherwise clears the history and shows a fresh popup.
 */
package allone.station.bank.frame.statusbar;

import unnamed.DataEvent;

class AlertMessageTask implements Runnable{
	final DataEvent event;
	final DWMessageAlert alert;
	
	AlertMessageTask(DWMessageAlert alert,DataEvent event){
		this.alert=alert;
		this.event=event;
	}

	@Override
	public void run() {
        if(alert.isPopupVisible()){
        	alert.refreshTextArea(event.getData().toString());
        	alert.setTimeout(15000);
        }
        else{
        	alert.msgList.clear();
        	alert.initMessage(event.getData().toString());
	        alert.showAlertMsg();
        }
	}
	
}
