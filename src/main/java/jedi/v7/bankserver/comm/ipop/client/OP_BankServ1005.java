/*
 * Reply object built from its request, which goes to the parent constructor; it carries one done
 * flag that stays false until setDone is called.
 */
package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * BankServ client 端在接受 利润提成 接口响应之后 返回给 构建者 的数据结构
 * 
 */
public class OP_BankServ1005 extends BankServClientOPFather
{
	private static final long serialVersionUID = 2087704378264278237L;

	private boolean done;

	public OP_BankServ1005(BankServIPFather father)
	{
		super(father);
	}

	public boolean isDone()
	{
		return done;
	}

	public void setDone(boolean done)
	{
		this.done = done;
	}

}
