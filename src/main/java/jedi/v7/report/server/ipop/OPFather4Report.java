package jedi.v7.report.server.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

/**
 * Base of the replies of the report server.
 */
public class OPFather4Report extends OPFather {
	private static final long serialVersionUID = 1L;

	public OPFather4Report(IPFather father) {
		super(father);
	}
}
