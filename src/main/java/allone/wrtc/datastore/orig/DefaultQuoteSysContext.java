/*
 * Holds the current trade day and the market open time of each day, and hands each new trade day
 * to registered StringReceiver listeners. Open times come from a per-day map, then a default time,
 * then 04:00:00 on today's date. The close time is the open time plus 24 hours. Setting the
 * default empties the per-day map, so call setDefaultMktTime before any setMktOpenTime calls.
 */
package allone.wrtc.datastore.orig;

import allone.wrtc.datastore.StringReceiver;
import allone.wrtc.datastore.util.DateUtil;
import allone.wrtc.datastore.util.EventListenerUtil;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.event.EventListenerList;

public class DefaultQuoteSysContext implements QuoteSysContext {
	private Map mktTimeMap = new ConcurrentHashMap();
	private EventListenerList listenerList = new EventListenerList();
	private String currentTradeDay;
	private Date defaultMktTime;
	
	public String getCurrentTradeDay() {
		return this.currentTradeDay;
	}

	/**
	 * Null and unchanged values return early, so listeners hear only real changes; setting "X"
	 * twice fires once.
	 */
	public void setCurrentTradeDay(String currentTradeDay) {
		if(currentTradeDay == null)
			return;
		if(currentTradeDay.equals(this.currentTradeDay))
			return;
		this.currentTradeDay = currentTradeDay;
		fireCurrentTradeDayChanged();
	}

	private void fireCurrentTradeDayChanged(){
		StringReceiver[] listeners = listenerList.getListeners(StringReceiver.class);
		
		StringReceiver[] listeners1 = listeners;
		int len = listeners.length;
		
		for( int i = 0; i < len; i ++ ){
			listeners1[i].receive(this.currentTradeDay);
		}
	}
	
	/**
	 * @param day 交易日
	 */
	public Date getMktOpenTime(String day) {
		// Lookup order is the explicit entry for the day, then the default, then 04:00:00 on
		// today's date as formatted by DateUtil, so the result is never null.
		Date res = (Date)(this.mktTimeMap.get(day));
		if(res != null)
			return res;
		else
			return (this.defaultMktTime == null) 
			? DateUtil.parseDateTime(DateUtil.formatDay(new Date())+" 04:00:00") 
			: this.defaultMktTime;
	}

	/**
	 * @param day 交易日
	 */
	public Date getMktCloseTime(String day) {
		// 24*3600000L is one day in milliseconds, so an open time of 04:00 gives a close time of
		// 04:00 the next day.
		return new Date(this.getMktOpenTime(day).getTime()+24*3600000L);
	}

	public void addQuoteSysListener(StringReceiver listener) {
		EventListenerUtil.addListener(listener, StringReceiver.class, this.listenerList);
	}

	public void removeQuoteSysListener(StringReceiver listener) {
		EventListenerUtil.removeListener(listener, StringReceiver.class, this.listenerList);
	}

	public void setMktOpenTime(String day, Date time) {
		this.mktTimeMap.put(day, time);
	}
	
	public void setDefaultMktTime(Date time){
		this.defaultMktTime = time;
		// Every earlier per-day open time is dropped, so each day uses the new default until it is
		// set again.
		this.mktTimeMap.clear();
	}
}
