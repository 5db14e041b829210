package ex.v01.exchange.comm.struct.mtp;

import java.io.Serializable;

/**
 * The exchange's market configuration, as the exchange API (MEAPI) messages carry it.
 */
public class EX_MTPMarketConfig implements Serializable {
	private static final long serialVersionUID = 1L;
}
