/*
 * Answers a QG3903 keep-alive request by building the matching OP_QG3903 reply and always marking
 * it succeeded, with no other work.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3903;
import allone.quote.terminal.v01.comm.ipop.OP_QG3903;

/**
 * 连接保持消息
 * 
 *
 */
public class PingHandler extends TransactionalHandler{

	@Override
	protected OPFather4QT doExecute(IPFather4QT ipFather) {
		IP_QG3903 qg = (IP_QG3903)ipFather;
		OP_QG3903 qgop = new OP_QG3903(qg);
		qgop.setSucceed(true);
		return qgop;
	}
	
}
