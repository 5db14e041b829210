/*
 * Holds an array of UserBankProfileHis records as its payload; the array is stored and returned by
 * reference, and stays null until setHisVec is called.
 */
package jedi.v7.bankserver.comm.ipop.dealer.sysacc;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.struct.UserBankProfileHis;

public class OP_BankServ4512 extends BankServDealerOPFather
{
	private static final long serialVersionUID = 6070072145945370404L;
	
	private UserBankProfileHis[] hisVec;
	
	/**
	 * Only passes the given input object up to the superclass constructor.
	 */
	public OP_BankServ4512(BankServDealerIPFather father)
	{
		super(father);
		
	}
	public UserBankProfileHis[] getHisVec() {
		return hisVec;
	}
	public void setHisVec(UserBankProfileHis[] hisVec) {
		this.hisVec = hisVec;
	}
	
}
