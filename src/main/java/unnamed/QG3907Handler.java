/*
 * Answers an IP_QG3907 request with an OP_QG3907 reply whose success flag is the result of
 * DocLoader.getInstance().loadClosedDates().
 */
package unnamed;

import allone.quote.terminal.doc.DocLoader;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3907;
import allone.quote.terminal.v01.comm.ipop.OP_QG3907;

public class QG3907Handler extends TransactionalHandler {

	@Override
	protected OPFather4QT doExecute(IPFather4QT ip) {
		// The cast requires that only IP_QG3907 requests reach this handler.
		IP_QG3907 qt = (IP_QG3907) ip;
		OP_QG3907 op = new OP_QG3907(qt);

		op.setSucceed(DocLoader.getInstance().loadClosedDates());
		return op;
	}

}
