/*
 * An OPFather4DCode subclass with no fields, whose constructor only hands the given IPFather4DCode
 * to its parent.
 */
package dynamic.code.comm.ipop.server;

import dynamic.code.comm.ipop.IPFather4DCode;
import dynamic.code.comm.ipop.OPFather4DCode;

public class OP_DCodeServer1002 extends OPFather4DCode{
	private static final long serialVersionUID = -7216192681827257584L;
public OP_DCodeServer1002( IPFather4DCode code )
{
	super( code );
}
}
