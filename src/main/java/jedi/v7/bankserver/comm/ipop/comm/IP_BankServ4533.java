/*
 * Adds no fields; every query criterion comes from the parent request class.
 */
package jedi.v7.bankserver.comm.ipop.comm;

/**
 * 获取挂单信息
 * 
 */
public class IP_BankServ4533 extends BankServCommIPFather
{

	private static final long serialVersionUID = 903846242589955594L;


}
