/*
 * Adds no fields; every query criterion comes from the parent request class.
 */
package jedi.v7.bankserver.comm.ipop.comm;

/**
 * 获取单个订单信息
 * 
 */
public class IP_BankServ4537 extends BankServCommIPFather
{

	private static final long serialVersionUID = -3123525680689361852L;

}
