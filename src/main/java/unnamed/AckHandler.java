/*
 * Answers a QG3905 acknowledgement request by casting it to IP_QG3905, building the matching
 * OP_QG3905 reply and always marking it succeeded, with no other work.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3905;
import allone.quote.terminal.v01.comm.ipop.OP_QG3905;

/**
 * 应答消息，直接返回成功
 *
 */
public class AckHandler extends TransactionalHandler{

	@Override
	protected OPFather4QT doExecute(IPFather4QT ipFather) {
		IP_QG3905 qg = (IP_QG3905)ipFather;
		OP_QG3905 qgop = new OP_QG3905(qg);
		qgop.setSucceed(true);
		return qgop;
	}
	
}
