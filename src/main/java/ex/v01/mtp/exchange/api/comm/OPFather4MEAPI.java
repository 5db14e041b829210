/*
 * An OPFather subclass whose only constructor takes an IPFather4MEAPI and passes it to OPFather,
 * so each output needs an input to be created.
 */
package ex.v01.mtp.exchange.api.comm;

import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OPFather4MEAPI extends OPFather{
	private static final long serialVersionUID = 5161431007011148175L;
	public OPFather4MEAPI ( IPFather4MEAPI meapi )
	{
		super( meapi );
	}
}
