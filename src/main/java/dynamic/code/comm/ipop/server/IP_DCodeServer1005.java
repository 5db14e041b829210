package dynamic.code.comm.ipop.server;

import dynamic.code.comm.ipop.IPFather4DCode;

/**
 * Asks the active state of the token of a sid; answered by OP_DCodeServer1005.
 */
public class IP_DCodeServer1005 extends IPFather4DCode {
	private static final long serialVersionUID = 1L;
	private String sid;

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}
}
