/*
 * Checked exception raised when a quote can't be folded into a history bar to build a new one. It
 * holds copies of the bar and the quote, the cycle and a message, and toString prints all four.
 */
package allone.wrtc.datastore.exception;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteInterface;

/**
 * 产生新K线失败异常
 * 
 */
public class HistroyDataCumulateException extends Exception implements QuoteInterface{

	private static final long serialVersionUID = -8107429191664038866L;
	private HistoryData hisData;
	private QuoteData quoteData;
	private int cycle;
	private String errorMessage;
	
	public HistroyDataCumulateException(HistoryData hisData ,QuoteData quoteData,int cycle,String errMsg){
		// Both inputs are cloned, so the exception keeps their state at the moment of failure even
		// if the live objects change afterwards; neither argument may be null.
		this.hisData = (HistoryData)hisData.clone();
		this.quoteData = (QuoteData)quoteData.clone();
		this.cycle = cycle;
		this.errorMessage = errMsg;
	}
	
	public String toString(){
		StringBuffer buffer = new StringBuffer("HistoryData=[");
		buffer.append(this.hisData)
			  .append("]")
			  .append(",QuoteData=[")
			  .append(this.quoteData)
			  .append("],Cycle=")
			  .append(this.cycle)
			  .append(",ErrorMessage=")
			  .append(this.errorMessage);
		return buffer.toString();
	}
	
	public String getErrorMessage(){
		return this.errorMessage;
	}
	
	public HistoryData getHistoryData(){
		return this.hisData;
	}
	
	public QuoteData getQuoteData(){
		return this.quoteData;
	}
	
	public int getCycle(){
		return this.cycle;
	}
	
}
