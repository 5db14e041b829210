/*
 * An empty IPFather4DCode subclass with no fields beyond what its parent holds.
 */
package dynamic.code.comm.ipop.server;

import dynamic.code.comm.ipop.IPFather4DCode;

public class IP_DCodeServer1001 extends IPFather4DCode{
	private static final long serialVersionUID = -6075334679056894719L;
}
