/*
 * Answers a CQTS1011 request with the latest quotes taken from the QuoteFacade singleton.
 */
package unnamed;

import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSIPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSOPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.IP_CQTS1011;
import allone.quote.terminal.v01.CQTS.comm.ipop.OP_CQTS1011;

public class Cqts1011Handler extends TradeOperator {

	@Override
	public CQTSOPFather execute(CQTSIPFather ip) {
		IP_CQTS1011 ipinfo = (IP_CQTS1011) ip;
		
		OP_CQTS1011 op = new OP_CQTS1011(ipinfo);
		// Any exception from the facade becomes an unsuccessful reply with error code 101101, so
		// the caller gets a reply instead of an exception.
		try {
			op.setQuoteVec(QuoteFacade.getInstance().getLatestQuotes());
			op.setSucceed(true);
		} catch (Exception e) {
			e.printStackTrace();
			op.setSucceed(false);
			op.setErrCode("101101");
			op.setErrMessage("Getting data failed!");
		}
		
		return op;
	}
}
