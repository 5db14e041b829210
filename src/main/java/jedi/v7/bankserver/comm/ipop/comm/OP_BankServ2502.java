/*
 * Holds the originating request through the parent and an untyped LinkedList result. The list
 * stays null until setDataList is called, and its element type is chosen by the code that fills
 * it.
 */
package jedi.v7.bankserver.comm.ipop.comm;

import java.util.LinkedList;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

/**
 * 
 * 通用回复类 结构和2501 相同 仅仅是列举内容和2501不一样
 * 
 */
public class OP_BankServ2502 extends BankServDealerOPFather
{

	private static final long serialVersionUID = -2258356534149922356L;

	private LinkedList dataList;

	public OP_BankServ2502(BankServIPFather father)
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
