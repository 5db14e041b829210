/*
 * Loads table display rules from config/model/TCS.xml, which must carry version 1 or higher. Table
 * nodes give, per table, the set of allowed column IDs and a summary flag per column, and List
 * nodes give ordered column lists without repeats. IDs are upper-cased on storage and lookup, so
 * matching ignores case, except for the per-table summary marker. Nothing is written back, and the
 * maps are never cleared, so a second load adds to the first.
 */
package allone.ex01.client.config.model;

import allone.xml.parser.XMLNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class TableColumnConfig extends XmlConfigModel
{
	private final static TableColumnConfig instance = new TableColumnConfig();
	
	private final static String TABLE_CONFIG_NAME = "TCS";
	private final static int VERSION = 1;
	private final static String TABLE_TAG = "Table";
	private final static String LIST_TAG = "List";
	private final static String COLUMN_TAG = "Column";
	private final static String ID_ATTR   = "id";
	
	public static TableColumnConfig getInstance()
	{
		return instance;
	}
	
	public TableColumnConfig()
	{
		
	}
	
	private HashMap  tableColumns = new HashMap();
	private HashMap  columnLists  = new HashMap();
	private HashMap  summaryFlags = new HashMap();
	private HashMap  summaryColumns = new HashMap();
	
	/**
	 * A null ID or a table with no Table node allows every column; otherwise only the listed
	 * columns pass. Example: a Table with id orders and a Column price gives true for (Orders,
	 * PRICE) and false for (orders, qty).
	 */
	public boolean isColumnAllowed(String tableID_, String columnID_)
	{
		if (tableID_ == null || columnID_ == null) return true;
		
		String tableID = tableID_.toUpperCase();
		String columnID = columnID_.toUpperCase();
		
		if (!tableColumns.containsKey(tableID))
		{
			return true;
		}
		
		HashSet colSet = (HashSet)tableColumns.get(tableID);
		
		if (colSet.contains(columnID)) return true;
		
		return false;
	}
	
	private void addColumn(String table, String column)
	{
		String tableID = table.toUpperCase();
		String columnID = column.toUpperCase();
		
		HashSet colSet = (HashSet)tableColumns.get(tableID);
		if (colSet == null)
		{
			colSet = new HashSet();
			tableColumns.put(tableID, colSet);
		}
		colSet.add(columnID);
	}
	
	private void putSummaryFlag(String table, String column, boolean isSummary)
	{
		String tableID = table.toUpperCase();
		String columnID = column.toUpperCase();
		
		TableKey key = new TableKey(tableID, columnID);
		summaryFlags.put(key.toString(), isSummary);
		if(isSummary){
			// Keyed by the table ID as written, not upper-cased, and set only for true flags, so
			// isSummaryColumn must be given that same spelling.
			summaryColumns.put(table, isSummary);
		}
		
	}
	
	/**
	 * Both arguments must be non-null because they are upper-cased before any check; an unknown
	 * pair gives false.
	 */
	public boolean isSummary(String table, String column)
	{
		String tableID = table.toUpperCase();
		String columnID = column.toUpperCase();
		
		if (summaryFlags == null || summaryFlags.isEmpty()) return false;
		TableKey key = new TableKey(tableID, columnID);
		Boolean summary = (Boolean)summaryFlags.get(key.toString());
		return summary != null && summary;
	}
	
	/**
	 * True when at least one column of the named table was flagged as a summary column.
	 */
	public boolean isSummaryColumn(String data){
		if(!summaryColumns.isEmpty()){
			Boolean summary = (Boolean)summaryColumns.get(data);
			return summary != null && summary;
		}
		return false;
	}
	
	public boolean hasColumnList(String listID_)
	{
		ArrayList list = getColumnList(listID_);
		
		return (list != null && !list.isEmpty());
	}
	
	public ArrayList getColumnList(String listID_)
	{
		if (listID_ == null) return null;
		
		String listID = listID_.toUpperCase();
		
		return (ArrayList)columnLists.get(listID);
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
		// do nothing
	}

	protected String buildXmlBody() 
	{
		return null;
	}

	protected String getConfigName() 
	{
		return TABLE_CONFIG_NAME;
	}

	protected long getVersion() 
	{
		return VERSION;
	}

	protected void parseNode(XMLNode root) 
	{
		for (int i=0; i<root.getSubNodeSize(); ++i)
		{
			XMLNode node = root.getSubNode(i);
			
			if (node.getName().equalsIgnoreCase(TABLE_TAG)) // table
			{
				String tableID = node.getPro(ID_ATTR);
				if (tableID == null) continue;
				
				for (int n=0; n<node.getSubNodeSize(); ++n)  // column
				{
					XMLNode subnode = node.getSubNode(n);
					
					if (subnode.getName().equalsIgnoreCase(COLUMN_TAG))
					{
						String columnID = subnode.getPro(ID_ATTR);
						if (columnID == null) continue;
						
						addColumn(tableID, columnID);
						// A missing or unreadable isSummary attribute counts as false.
						boolean is = false;
						try{
							is = subnode.getProBoolean("isSummary");
						}catch(Exception e){
							is = false;
						}
						putSummaryFlag(tableID, columnID, is);
					}
				}
				
				continue;
			}
			
			if (node.getName().equalsIgnoreCase(LIST_TAG)) // list
			{
				String listID = node.getPro(ID_ATTR);
				if (listID == null) continue;
				listID = listID.toUpperCase();
				
				ArrayList list = new ArrayList();
				HashSet set = new HashSet();
				
				for (int m=0; m<node.getSubNodeSize(); ++m) // only column nodes are read
				{
					XMLNode subnode = node.getSubNode(m);
					
					if (subnode.getName().equalsIgnoreCase(COLUMN_TAG))
					{
						String columnID = subnode.getPro(ID_ATTR);
						if (columnID == null) continue;
						columnID = columnID.toUpperCase();
						
						// Repeats are dropped and the first position is kept: Column ids a, B, A
						// give the list [A, B].
						if (set.contains(columnID)) continue;
						
						list.add(columnID);
						set.add(columnID);						
					}
				}
				
				// An empty list is not stored, so hasColumnList gives false and getColumnList
				// gives null for it; a later List with the same ID replaces the earlier one.
				if (!list.isEmpty())
				{
					columnLists.put(listID, list);
				}
			}
		}
	}

}
