/*
 * An empty IPFather subclass that the phone and server input types extend.
 */
package dynamic.code.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IPFather4DCode extends IPFather{
	private static final long serialVersionUID = -1882973472947148138L;
}
