/*
 * Holds change records keyed by instrument: addChangeNode files each map under its Instrument
 * value, with a repeat replacing the earlier record, and getChangeMap returns the live map itself.
 */
package allone.quote.terminal.v01.comm.struct;

import allone.quote.terminal.v01.comm.BasicDBData4QT;

import java.util.HashMap;

import lombok.SneakyThrows;

public class InstrumentChangeMap extends BasicDBData4QT
{
	
	private static final long serialVersionUID = -186067402020738726L;
	
	public static final String Instrument = "Instrument";
	public static final String spike = "spike";
	public static final String shade = "shade";
	public static final String AutoRates = "AutoRates";
	
	private HashMap changeMap = new HashMap();
	
	public HashMap getChangeMap()
	{
		return changeMap;
	}
	
	@SneakyThrows
	public void addChangeNode(HashMap node)
	{
		String key=(String)node.get(Instrument);
		// A missing Instrument key is rejected with a checked exception that SneakyThrows lets
		// escape undeclared.
		if(key==null)throw new Exception("instrument no set");
		changeMap.put(key, node);
	}
	
	
}
