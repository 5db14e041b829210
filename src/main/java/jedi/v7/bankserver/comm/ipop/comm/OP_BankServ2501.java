/*
 * Generic reply linked to its request through the parent constructor. It carries an untyped
 * LinkedList, filled by whoever builds the reply, that stays null until setDataList runs.
 */
package jedi.v7.bankserver.comm.ipop.comm;

import java.util.LinkedList;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

/**
 * 
 * 通用回复类
 * 
 */
public class OP_BankServ2501 extends BankServDealerOPFather
{

	private static final long serialVersionUID = 3756937160157942455L;

	private LinkedList dataList;

	public OP_BankServ2501(BankServIPFather father)
	{
		super(father);
	}

	public LinkedList getDataList()
	{
		return dataList;
	}

	public void setDataList(LinkedList dataList)
	{
		this.dataList = dataList;
	}

}
