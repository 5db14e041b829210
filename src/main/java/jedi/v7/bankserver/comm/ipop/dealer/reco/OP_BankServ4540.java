/*
 * Response that holds bank orders as a plain Object and a request order history. Unlike most
 * responses here, it is built from the general BankServIPFather request type.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.struct.BankRequestOrderHis;

public class OP_BankServ4540 extends BankServDealerOPFather {

	private static final long serialVersionUID = -5250521710988929066L;

	/**
	 * Typed as Object, so readers must know and cast to the concrete type the producer stored.
	 */
	private Object bankOrders;
	private BankRequestOrderHis reqOrderHis;
	
	public OP_BankServ4540 (BankServIPFather father) {
		super(father);
	}
	
	public void setBankOrders ( Object bankOrders ) {
		this.bankOrders = bankOrders;
	}
	
	public void setBankRequestOrderHis ( BankRequestOrderHis reqOrderHis ) {
		this.reqOrderHis = reqOrderHis;
	}
	
	public Object getBankOrders () {
		return bankOrders;
	}
	
	public BankRequestOrderHis getBankRequestOrderHis () {
		return reqOrderHis;
	}
}
