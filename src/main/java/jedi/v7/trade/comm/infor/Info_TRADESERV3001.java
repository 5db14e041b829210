/*
 * Holds an array of Merchandise records, read only through a getter that returns the stored array
 * itself.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.DB.Merchandise;
import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV3001 extends InforFather {
	private static final long serialVersionUID = 1L;
	private Merchandise[] merchandiseVec;

	public Merchandise[] getMerchandiseVec() {
		return merchandiseVec;
	}
}
