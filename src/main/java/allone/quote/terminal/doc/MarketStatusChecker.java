/*
 * Every 10 seconds, decides for each instrument whether the current time of day falls inside
 * today's trading intervals and records the result in states. When an instrument is first seen
 * closed, or turns from open to closed, it sends a closed notice to the server. isTradable reads
 * the recorded state.
 */
package allone.quote.terminal.doc;

import allone.quote.terminal.v01.comm.DB.QT_Instrument;
import allone.quote.terminal.v01.comm.DB.QT_MarketOpenTime;
import allone.quote.terminal.v01.comm.InforFather4QT;
import allone.quote.terminal.v01.comm.info.Quote_QGINFO1002;

import java.util.Calendar;
import java.util.HashMap;

import unnamed.QuoteGateway2;

public class MarketStatusChecker extends Thread {
	boolean stopped = false;

	private HashMap states = new HashMap(); // String(instrument) => Boolean(open)

	private void checkInstruments(QT_Instrument[] instruments) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);

		// ts is milliseconds since local midnight, and wk is the Calendar weekday (1 is Sunday, 7
		// is Saturday), matching the switch below.
		long ts = System.currentTimeMillis() - c.getTimeInMillis();
		int wk = c.get(Calendar.DAY_OF_WEEK);

		for(int i=0; i<instruments.length; i++){
			checkInstrument(instruments[i].getInstrument(), instruments[i].getMarketOpenTimeType(), ts, wk);
		}
	}

	private void checkInstrument(String instrument, String marketOpenTimeType, long ts, int wk) {
		QT_MarketOpenTime marketOpenTime = QuoteDocManager.getInstance().getMarketOpenTime(marketOpenTimeType);
		// With no open-time record, the instrument counts as open and no notice is sent.
		if(marketOpenTime == null){
			states.put(instrument, true);
			return;
		}
		
		String ti = null;
		switch(wk){
			case 1: // Sunday
				ti = marketOpenTime.getSundayTimeInterval();
				break;
			case 2: // Monday
				ti = marketOpenTime.getMondayTimeInterval();
				break;
			case 3: // Tuesday
				ti = marketOpenTime.getTuesdayTimeInterval();
				break;
			case 4: // Wednesday
				ti = marketOpenTime.getWednesdayTimeInterval();
				break;
			case 5: // Thursday
				ti = marketOpenTime.getThursdayTimeInterval();
				break;
			case 6: // Friday
				ti = marketOpenTime.getFridayTimeInterval();
				break;
			case 7: // Saturday 
				ti = marketOpenTime.getSaturdayTimeInterval();
				break;
		}
		// An empty interval for the day means closed all day.
		if(ti == null || ti.trim().length() == 0){
			if(!states.containsKey(instrument) || ((Boolean)states.get(instrument)).booleanValue()){
				notifyClosed(instrument);
			}
			states.put(instrument, false);
			return;
		}
		
		// Intervals are semicolon-separated "HH:mm-HH:mm" pairs, and the instrument is open if any
		// one contains ts.
		String[] tis = ti.trim().split(";");
		if(tis == null || tis.length == 0){
			states.put(instrument, true);
			return;
		}
		
		boolean isOpen = false;
		for(int i=0; i<tis.length; i++){
			try{
				String[] st = tis[i].split("-");
				long start = parseTime(st[0]);
				long stop = parseTime(st[1]);
				
				if(start <= stop){
					if(start <= ts && stop >= ts){
						isOpen = true;
						break;
					}
				}else{
					if(start <= ts || stop >= ts){
						isOpen = true;
						break;
					}
				}
			}catch(Exception e){
				// A pair that fails to parse marks the instrument open, and the loop goes on.
				isOpen = true;
			}
		}

		if(!isOpen){
			// The notice is sent only on a change to closed, not on every closed pass.
			if(!states.containsKey(instrument) || ((Boolean)states.get(instrument)).booleanValue()){
				notifyClosed(instrument);
			}
		}
		
		states.put(instrument, isOpen);
	}
	
	private void notifyClosed(String instrument) {
		Quote_QGINFO1002 info = new Quote_QGINFO1002();
		info.setName(instrument);
		info.setInfoType(1);
		info.setReceiverType(InforFather4QT.RECEIVER_TYPE_SERVER);
		try{
			QuoteGateway2.getTrade().send(info);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		while(!stopped){
			try{
				sleep(10000);
			}catch(Exception e){
				e.printStackTrace();
			}

			// Rechecked after waking so that destroy ends the loop without one more check.
			if(stopped){
				return;
			}
			
			checkInstruments(QuoteDocManager.getInstance().getInstruments());
		}
	}

	public void destroy() {
		stopped = true;
		
		try{
			interrupt();
		}catch(Exception e){
		}
	}
	
	/**
	 * Instruments never checked count as tradable.
	 */
	public boolean isTradable(String instrument){
		if(states.containsKey(instrument)){
			return ((Boolean)states.get(instrument)).booleanValue();
		}
		
		return true;
	}
	
	/**
	 * "09:30" gives 9*3,600,000 + 30*60,000 = 34,200,000; any seconds part is ignored.
	 */
	private long parseTime(String st){
		String[] ts = st.split(":");
		return 60 * 60 * 1000 * Integer.parseInt(ts[0]) + 60 * 1000 * Integer.parseInt(ts[1]);
	}
	
}
