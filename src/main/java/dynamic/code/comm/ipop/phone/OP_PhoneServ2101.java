/*
 * An output built from an IPFather4Phone that inherits the int result field and adds no state of
 * its own.
 */
package dynamic.code.comm.ipop.phone;

public class OP_PhoneServ2101 extends OPFather4Phone{
	private static final long serialVersionUID = -2155804074665981303L;

public OP_PhoneServ2101( IPFather4Phone phone )
{
	super( phone );
}
}
