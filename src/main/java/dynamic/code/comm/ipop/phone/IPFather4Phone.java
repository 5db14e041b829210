/*
 * An empty subclass of IPFather4DCode, used by OP_PhoneServ2101 as its input type.
 */
package dynamic.code.comm.ipop.phone;

import dynamic.code.comm.ipop.IPFather4DCode;

public class IPFather4Phone extends IPFather4DCode{
	private static final long serialVersionUID = 2440384192150418549L;
}
