package jedi.v7.CSTS.comm;

import java.io.Serializable;

/**
 * Tells a client that the system has closed its session.
 */
public class KickBySysNode implements Serializable {
	private static final long serialVersionUID = 1L;
}
