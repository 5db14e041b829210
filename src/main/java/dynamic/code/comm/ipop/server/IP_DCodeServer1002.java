package dynamic.code.comm.ipop.server;

import dynamic.code.comm.ipop.IPFather4DCode;

/**
 * Checks a dynamic code entered for the token of a sid; answered by OP_DCodeServer1002.
 */
public class IP_DCodeServer1002 extends IPFather4DCode {
	private static final long serialVersionUID = 1L;
	private String sid;
	private String code;

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
