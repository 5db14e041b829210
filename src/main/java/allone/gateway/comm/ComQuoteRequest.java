package allone.gateway.comm;

import java.io.Serializable;

import allone.gateway.comm.struct.ComInstInfo;

/**
 * Asks a market gateway for the quotes of the listed instruments.
 */
public class ComQuoteRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	private ComInstInfo[] instVec;

	public ComInstInfo[] getInstVec() {
		return instVec;
	}

	public void setInstVec(ComInstInfo[] instVec) {
		this.instVec = instVec;
	}
}
