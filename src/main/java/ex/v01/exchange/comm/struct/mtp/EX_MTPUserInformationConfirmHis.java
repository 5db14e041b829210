package ex.v01.exchange.comm.struct.mtp;

import java.io.Serializable;

/**
 * A past user-information confirmation of the exchange, as the exchange API (MEAPI) messages carry it.
 */
public class EX_MTPUserInformationConfirmHis implements Serializable {
	private static final long serialVersionUID = 1L;
}
