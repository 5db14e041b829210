/*
 * Response that carries a numeric stream ID and a raw bank information map. The ID defaults to 0
 * and the map to null, and the map is stored by reference without copying.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.Map;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

public class OP_BankServ4530 extends BankServDealerOPFather {

	private static final long serialVersionUID = 64679738684792044L;

	private long streamID;
	private Map bankInfo;

	public OP_BankServ4530(BankServDealerIPFather father) {
		super(father);
	}

	public long getStreamID() {
		return streamID;
	}

	public void setStreamID(long streamID) {
		this.streamID = streamID;
	}

	public Map getBankInfo() {
		return bankInfo;
	}

	public void setBankInfo(Map bankInfo) {
		this.bankInfo = bankInfo;
	}
}
