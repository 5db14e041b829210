/*
 * Answers an IP_QG3906 request with an OP_QG3906 reply whose success flag is the result of
 * DocLoader.getInstance().loadSystemConfig().
 */
package unnamed;

import allone.quote.terminal.doc.DocLoader;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3906;
import allone.quote.terminal.v01.comm.ipop.OP_QG3906;

public class QG3906Handler extends TransactionalHandler {

	@Override
	protected OPFather4QT doExecute(IPFather4QT ip) {
		// The cast requires that only IP_QG3906 requests are routed to this handler.
		IP_QG3906 qt = (IP_QG3906) ip;
		OP_QG3906 op = new OP_QG3906(qt);

		op.setSucceed(DocLoader.getInstance().loadSystemConfig());
		return op;
	}

}
