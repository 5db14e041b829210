package jedi.v7.CSTS.comm;

import java.io.Serializable;

/**
 * Round-trip probe between client and CSTS gateway; the gateway echoes it back. It goes in clear.
 */
public class CSTSPing implements Serializable {
	private static final long serialVersionUID = 1L;
	private long startTime;

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
}
