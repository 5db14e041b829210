/*
 * Pairs a Quote_QGINFO1001 with its instrument and the time it was wrapped, both read once in the
 * constructor.
 */
package allone.quote.terminal.doc;

import allone.quote.terminal.v01.comm.info.Quote_QGINFO1001;

class TimedQuoteInfo {
	private Quote_QGINFO1001 info;
	private long timestamp;
	private String instrument;
	
	TimedQuoteInfo(Quote_QGINFO1001 info){
		this.info = info;
		this.timestamp = System.currentTimeMillis();
		this.instrument = info.getInstrument();
	}
	
	public Quote_QGINFO1001 getInfo(){
		return info;
	}
	
	public long getTimestamp(){
		return timestamp;
	}
	
	public String getInstrument(){
		return instrument;
	}
}
