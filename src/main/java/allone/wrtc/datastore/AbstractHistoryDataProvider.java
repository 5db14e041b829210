/*
 * Base for history data providers. It keeps registered HistoryDataReceiver listeners in a Swing
 * EventListenerList through EventListenerUtil. Nothing here notifies the receivers.
 */
package allone.wrtc.datastore;

import allone.wrtc.datastore.comm.HistoryDataProvider;
import allone.wrtc.datastore.comm.HistoryDataReceiver;
import allone.wrtc.datastore.util.EventListenerUtil;

import javax.swing.event.EventListenerList;

public abstract class AbstractHistoryDataProvider implements HistoryDataProvider {

	private static final long serialVersionUID = -3051872768547752260L;
	private EventListenerList listenerList = new EventListenerList();
	

		
	/**
	 * addHistoryDataReceiver.
	 *
	 * @param receiver HistoryDataReceiver
	 */
	public void addHistoryDataReceiver(HistoryDataReceiver receiver){
		// A null receiver is ignored on add.
		if(receiver != null){
			EventListenerUtil.addListener(receiver, HistoryDataReceiver.class, listenerList);
		}
	}
	
	/**
	 * removeHistoryDataReceiver.
	 *
	 * @param receiver HistoryDataReceiver
	 */
	public void removeHistoryDataReceiver(HistoryDataReceiver receiver){
		// Unlike add, null is passed through to EventListenerUtil here.
		EventListenerUtil.removeListener(receiver, HistoryDataReceiver.class, listenerList);
	}

}
