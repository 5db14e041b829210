/*
 * Built from an IPFather4QT, it carries a LinkedList of states, filled after construction.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

import java.util.LinkedList;

public class OP_QG1905 extends OPFather4QT
{
	private static final long serialVersionUID = 4112126408999385733L;

	/**
	 * A raw LinkedList, so its element type is unchecked, and the field stays null until
	 * setStateList runs.
	 */
	private LinkedList stateList;

	public OP_QG1905(IPFather4QT ip)
	{
		super(ip);
	}

	public LinkedList getStateList()
	{
		return stateList;
	}

	public void setStateList(LinkedList stateList)
	{
		this.stateList = stateList;
	}
}
