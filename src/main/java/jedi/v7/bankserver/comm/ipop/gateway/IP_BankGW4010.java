/*
 * Carries one raw map of bank result entries, stored and returned by reference, so the caller and
 * this object share it.
 */
package jedi.v7.bankserver.comm.ipop.gateway;

import java.util.Map;

import jedi.v7.bankserver.comm.BankGWIPFather;

public class IP_BankGW4010 extends BankGWIPFather
{
	private static final long serialVersionUID = -2666953475410569438L;

	private Map bankResultMap;

	public Map getBankResultMap() {
		return bankResultMap;
	}

	public void setBankResultMap(Map bankResultMap) {
		this.bankResultMap = bankResultMap;
	}
	
}
