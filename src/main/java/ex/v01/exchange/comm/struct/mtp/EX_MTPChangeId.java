package ex.v01.exchange.comm.struct.mtp;

import java.io.Serializable;

/**
 * The change id of the exchange's data, as the exchange API (MEAPI) messages carry it.
 */
public class EX_MTPChangeId implements Serializable {
	private static final long serialVersionUID = 1L;
}
