/*
 * Response built from the request it answers. It carries a numeric stream ID and a user bank
 * profile stream object, and both are set separately after construction.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;

public class OP_BankServ4504 extends BankServDealerOPFather {


    private static final long serialVersionUID = 5757736656513958687L;
    
    /**
     * Defaults to 0 and is independent of the stream object below. Nothing here keeps the two
     * consistent, so callers must set both.
     */
    private long                 streamID;
    private UserBankProfileStream stream;

    public OP_BankServ4504(BankServDealerIPFather father) {
        super(father);
    }

	public long getStreamID() {
		return streamID;
	}

	public void setStreamID(long streamID) {
		this.streamID = streamID;
	}

	public UserBankProfileStream getStream() {
		return stream;
	}

	public void setStream(UserBankProfileStream stream) {
		this.stream = stream;
	}

}
