/*
 * Answers a CQTS1000 request with a reply built from it and marked successful, with no other work
 * and no failure path.
 */
package unnamed;

import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSIPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSOPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.IP_CQTS1000;
import allone.quote.terminal.v01.CQTS.comm.ipop.OP_CQTS1000;

public class Cqts1000Handler extends TradeOperator {

	@Override
	public CQTSOPFather execute(CQTSIPFather ip) {
		// Throws ClassCastException if a different request type is passed in.
		IP_CQTS1000 cqts1000 = (IP_CQTS1000) ip;
		
		OP_CQTS1000 op = new OP_CQTS1000(cqts1000);
		op.setSucceed(true);
		
		return op;
	}
}
