package jedi.v7.CSTS.comm;

import java.io.Serializable;

/**
 * Heartbeat of an idle connection; the receiver drops it. It goes in clear.
 */
public class EchoNode implements Serializable {
	private static final long serialVersionUID = 1L;
}
