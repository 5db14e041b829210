/*
 * Adds no fields; every query criterion comes from the parent request class.
 */
package jedi.v7.bankserver.comm.ipop.comm;

/**
 * 获取处理中的订单信息
 * 
 */
public class IP_BankServ4535 extends BankServCommIPFather
{

	private static final long serialVersionUID = 2400586995699275212L;

}
