/*
 * Adds no fields to the base message. OP_CQTS1011 is built from it.
 */
package allone.quote.terminal.v01.CQTS.comm.ipop;

/**
 * 取得所有行情
 */

public class IP_CQTS1011 extends CQTSIPFather
{

	private static final long serialVersionUID = -3877619767715387097L;

}
