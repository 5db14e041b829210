/*
 * Request carrying one InstrumentChangeMap, held by reference and not copied, so later changes to
 * the map show up in the request until it is serialized.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.struct.InstrumentChangeMap;

public class IP_QG3112 extends IPFather4QT
{
	private static final long serialVersionUID = -2729257817734747213L;

	private InstrumentChangeMap instrumentChangeMap;

	public InstrumentChangeMap getInstrumentChangeMap()
	{
		return instrumentChangeMap;
	}

	public void setInstrumentChangeMap(InstrumentChangeMap instrumentChangeMap)
	{
		this.instrumentChangeMap = instrumentChangeMap;
	}
}
