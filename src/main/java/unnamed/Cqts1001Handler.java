/*
 * Answers a CQTS1001 request with a successful reply whose result is fixed at 0, whatever the
 * request holds.
 */
package unnamed;

import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSIPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSOPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.IP_CQTS1001;
import allone.quote.terminal.v01.CQTS.comm.ipop.OP_CQTS1001;

public class Cqts1001Handler extends TradeOperator {

	@Override
	public CQTSOPFather execute(CQTSIPFather ip) {
		IP_CQTS1001 cqts1001 = (IP_CQTS1001) ip;
		
		OP_CQTS1001 op = new OP_CQTS1001(cqts1001);
		op.setResult(0);
		op.setSucceed(true);
		
		return op;
	}
	
}
