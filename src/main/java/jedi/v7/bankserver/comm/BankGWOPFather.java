/*
 * Bank gateway output type, built from a BankGWIPFather that is handed to OPFather.
 */
package jedi.v7.bankserver.comm;

import jedi.v7.comm.datastruct.IPOP.OPFather;

public class BankGWOPFather extends OPFather {

	private static final long serialVersionUID = 3087304214585943526L;

	public BankGWOPFather(BankGWIPFather father) {
		super(father);
	}
}
