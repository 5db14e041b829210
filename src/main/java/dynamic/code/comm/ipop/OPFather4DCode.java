/*
 * An OPFather subclass whose single constructor requires an IPFather4DCode, so an instance can
 * only be built from an input of that family.
 */
package dynamic.code.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OPFather4DCode extends OPFather{
	private static final long serialVersionUID = 6004053180931237706L;
	public OPFather4DCode( IPFather4DCode code )
	{
		super( code );
	}
}
