/*
 * Adds no state or behaviour over BankServDealerIPFather besides its own serialVersionUID.
 */
package jedi.v7.bankserver.comm.ipop.dealer.log;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

/**
 * 日志相关协议的父类
 *
 */
public class BankServerLogIPFather  extends BankServDealerIPFather
{
	private static final long serialVersionUID = 4840833000011304900L;

	
}
