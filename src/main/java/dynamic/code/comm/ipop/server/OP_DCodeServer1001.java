package dynamic.code.comm.ipop.server;

import dynamic.code.comm.ipop.IPFather4DCode;
import dynamic.code.comm.ipop.OPFather4DCode;

/**
 * Answer to IP_DCodeServer1001: the new sid of a dynamic-code token and its pin.
 */
public class OP_DCodeServer1001 extends OPFather4DCode {
	private static final long serialVersionUID = 1L;
	private String sid;
	private String pin;

	public OP_DCodeServer1001(IPFather4DCode code) {
		super(code);
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}
}
