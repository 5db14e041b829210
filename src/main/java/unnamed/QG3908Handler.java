/*
 * Answers an IP_QG3908 request with an OP_QG3908 reply whose success flag is the result of
 * DocLoader.getInstance().loadMarketOpenTimes().
 */
package unnamed;

import allone.quote.terminal.doc.DocLoader;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3908;
import allone.quote.terminal.v01.comm.ipop.OP_QG3908;

public class QG3908Handler extends TransactionalHandler {

	@Override
	protected OPFather4QT doExecute(IPFather4QT ip) {
		// The cast requires that only IP_QG3908 requests reach this handler.
		IP_QG3908 qt = (IP_QG3908) ip;
		OP_QG3908 op = new OP_QG3908(qt);

		op.setSucceed(DocLoader.getInstance().loadMarketOpenTimes());
		return op;
	}

}
