/*
 * Holds a raw List of stream entries beside a BankServIPFather that the constructor passes to
 * BankServDealerOPFather.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.List;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

/**
 * 获取银行流水列表
 */
public class OP_BankServ4703 extends BankServDealerOPFather {

	private static final long serialVersionUID = -4872577945150378976L;
	private List bankOrderStreamList;

	/**
	 * Accepts the wider BankServIPFather instead of a dealer-specific type.
	 */
	public OP_BankServ4703(BankServIPFather serv) {
		super(serv);
	}

	public List getBankOrderStreamList() {
		return bankOrderStreamList;
	}

	public void setBankOrderStreamList(List list) {
		this.bankOrderStreamList = list;
	}

}
