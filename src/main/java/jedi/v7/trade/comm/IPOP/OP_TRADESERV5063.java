/*
 * Result object constructed with an IPFather that holds a raw HashMap, so keys and values are
 * untyped and a reader must cast whatever it takes out.
 */
package jedi.v7.trade.comm.IPOP;

import java.util.HashMap;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5063 extends OPFather {
	private static final long serialVersionUID = 1L;
	private HashMap map;

	public OP_TRADESERV5063(IPFather father) {
		super(father);
	}

	public HashMap getMap() {
		return map;
	}

	public void setMap(HashMap map) {
		this.map = map;
	}
}
