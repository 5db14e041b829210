/*
 * Holds a raw List from setBankServerOrderList next to the IP_BankServ4702 passed up to
 * BankServDealerOPFather.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.List;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

/**
 * 获取银行订单列表
 */
public class OP_BankServ4702 extends BankServDealerOPFather {

	private static final long serialVersionUID = -1669514937797587688L;
	private List	bankServerOrderList;

	/**
	 * Typed to IP_BankServ4702 rather than the wider parent type that most classes here accept.
	 */
	public OP_BankServ4702(IP_BankServ4702 ip4702) {
		super(ip4702);
	}

	public List getBankServerOrderList() {
		return bankServerOrderList;
	}

	public void setBankServerOrderList(List bankServerOrderList) {
		this.bankServerOrderList = bankServerOrderList;
	}

}
