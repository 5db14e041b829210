/*
 * Keeps a level and a ready flag per instrument, loaded from config/model/PMG.xml and written back
 * on save, and answers the level limit for an instrument. The instruments map is shared by
 * lookups, parsing and XML building, and each of them locks it. When an instrument is not ready,
 * the limit falls back to the ConfigManager entry named PMG.
 */
package allone.ex01.client.config.model;

import allone.xml.parser.XMLNode;

import java.util.HashMap;
import java.util.Iterator;

import unnamed.ObservableState;

public class InstrumentConfig extends XmlConfigModel
{		
	private final static InstrumentConfig instance = new InstrumentConfig();	
	
	public static InstrumentConfig getInstance()
	{
		return instance;
	}
	
	/**
	 * Never returns null: an unknown instrument is created not ready with level 3 and stored, so
	 * the next save also writes it out.
	 */
	public ObservableState getInstrument(String instrument_)
	{
		ObservableState state = null;
		
		synchronized(instruments)
		{
			if (instruments.containsKey(instrument_))
			{
				state = (ObservableState)instruments.get(instrument_);
			}
			else
			{
				state = new ObservableState(instrument_);
				
				state.setReady(false);
				state.setLevel(PMG_DEFAULT);
				
				instruments.put(state.getName(), state);
			}
		}
		
		return state;
	}
	
	/**
	 * Example: an instrument never seen in the file is created not ready, so the result comes from
	 * the PMG entry. State 1 gives Integer.MAX_VALUE, while state 0, any other state or no entry
	 * gives 0. A ready instrument returns its stored level.
	 */
	public int getPmgLimit(String instrument_)
	{
		ObservableState state = getInstrument(instrument_);
		if ( state == null || !state.isReady() )
		{
			ConfigManager config = ConfigManager.getInstance();
			ChannelEntry entry = config.getConfig(this.getConfigName());
			
			if ( entry == null ) return PMG_OFF;
			
			if ( entry.getState() == PMG_OFF )
				return PMG_OFF;
			else if ( entry.getState() == PMG_ON )
				return Integer.MAX_VALUE;
			
			return PMG_OFF;
		}
		
		return state.getLevel();
	}
	
    ///////////////////////////////////////////////////////////////
	
	private HashMap instruments = new HashMap();
	
	private static final String INSTRUMENT_KEY = "instrument";
	private static final String ACTIVE_KEY = "active";
	private static final String PMG_KEY    = "PMG";
	private static final int PMG_ON 	   = 1;
	private static final int PMG_OFF 	   = 0;
	private static final int PMG_DEFAULT   = 3;
	
	public InstrumentConfig()
	{
	}
	

	///////////////////////////////////////////////////////////////
	
	protected String getConfigName() 
	{
		return "PMG";
	}
	
	protected long getVersion()
	{
		return 2;
	}
	
	protected void parseNode(XMLNode root) 
	{
		synchronized(instruments)
		{
			for (int i=0; i<root.getSubNodeSize(); ++i)
			{
				try
				{
					XMLNode node = root.getSubNode(i);
					
					String  tempID    = node.getPro(INSTRUMENT_KEY);
					String  active    = node.getPro(ACTIVE_KEY);
					int     pmg = node.getProInt(PMG_KEY);
					
					boolean isActive  = false;
					// Only the text true, ignoring case and surrounding blanks, activates the
					// instrument; a missing attribute leaves it not ready.
					if (active != null && active.trim().equalsIgnoreCase("true")) 
						isActive = true;
					
					ObservableState ob = new ObservableState(tempID);
					ob.setReady(isActive);
					ob.setLevel(pmg);
					
					// A repeated instrument ID replaces the earlier state; a node whose PMG value
					// cannot be read is printed and skipped.
					instruments.put(tempID, ob);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	protected String buildXmlBody()
	{
		StringBuffer xmlbuf = new StringBuffer();		
		
		synchronized(instruments)
		{
			for (Iterator it = instruments.values().iterator(); it.hasNext();)
			{
				ObservableState state = (ObservableState)it.next();
				
				xmlbuf.append("<node ");
				xmlbuf.append(INSTRUMENT_KEY);xmlbuf.append("=\"");xmlbuf.append(state.getName());				xmlbuf.append("\" ");
				xmlbuf.append(ACTIVE_KEY);xmlbuf.append("=\"");xmlbuf.append(state.isReady());					xmlbuf.append("\" ");
				xmlbuf.append(PMG_KEY);xmlbuf.append("=\"");xmlbuf.append(state.getLevel());
				xmlbuf.append("\"/>");
				xmlbuf.append("\r\n");
			}
		}
		
		return xmlbuf.toString();
	}
	
	public void load() 
	{		
		try
		{
			this.loadFile();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void save()
	{
		this.saveFile();
	}

}
