package jedi.v7.CSTS.comm;

import java.io.Serializable;

/**
 * Tells a client that a login of the same user from kickerIp has replaced its session.
 */
public class KickOutNode implements Serializable {
	private static final long serialVersionUID = 1L;
	private String kickerIp;

	public String getKickerIp() {
		return kickerIp;
	}

	public void setKickerIp(String kickerIp) {
		this.kickerIp = kickerIp;
	}
}
