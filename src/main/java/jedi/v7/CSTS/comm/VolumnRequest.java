package jedi.v7.CSTS.comm;

import java.io.Serializable;

/**
 * Subscribes the session to the quote sizes of these instruments, replacing the former set.
 */
public class VolumnRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	private String[] instruments;

	public String[] getInstruments() {
		return instruments;
	}

	public void setInstruments(String[] instruments) {
		this.instruments = instruments;
	}
}
