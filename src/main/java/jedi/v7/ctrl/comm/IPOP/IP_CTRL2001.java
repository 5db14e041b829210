package jedi.v7.ctrl.comm.IPOP;

import java.util.Locale;
import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * Asks the controller for the instrument type tree, the language pack and the server time zone.
 * The digest is that of the client's cached copy (ConfigHasher.digestState); the reply renews
 * them only when they differ.
 */
public class IP_CTRL2001 extends IPFather {
	private static final long serialVersionUID = 1L;
	private byte[] digist;
	private Locale locale;

	public void setDigist(byte[] digist) {
		this.digist = digist;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public byte[] getDigist() {
		return digist;
	}

	public Locale getLocale() {
		return locale;
	}
}
