/*
 * Carries one raw map of bank result entries, kept and returned by reference, so this object and
 * the caller share it.
 */
package jedi.v7.bankserver.comm.ipop.gateway;

import java.util.Map;

import jedi.v7.bankserver.comm.BankGWIPFather;

public class IP_BankGW4011 extends BankGWIPFather
{
	private static final long serialVersionUID = 3939180697684972843L;
	
	private Map bankResultMap;

	public Map getBankResultMap() {
		return bankResultMap;
	}

	public void setBankResultMap(Map bankResultMap) {
		this.bankResultMap = bankResultMap;
	}
	
}
