/*
 * Holds serializable settings for one table identified by a table ID. These are the row height
 * (default 20), whether the corner button shows (default true), an optional font, and column
 * properties keyed by column name. Column IDs and the visible subset are read back from that map.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.config.TableColumnProperty;

import java.awt.Font;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class IDTableProperty
implements Serializable
{
	public Font getFont()
	{
		return font;
	}

	public void setFont(Font font)
	{
		this.font = font;
	}

	public IDTableProperty(String tableID)
	{
		properyMap = new HashMap();
		showCornerButton = true;
		rowHeight = 20;
		this.tableID = tableID;
	}

	public void setRowHeight(int rowHeight)
	{
		this.rowHeight = rowHeight;
	}

	public int getRowHeight()
	{
		return rowHeight;
	}

	public boolean isShowCornerButton()
	{
		return showCornerButton;
	}

	public void setShowCornerButton(boolean showCornerButton)
	{
		this.showCornerButton = showCornerButton;
	}

	public String getTableID()
	{
		return tableID;
	}

	public TableColumnProperty getTableColumnProperty(String colID)
	{
		return (TableColumnProperty)properyMap.get(colID);
	}

	public TableColumnProperty[] getTableColumnProperties()
	{
		Collection col = properyMap.values();
		return (TableColumnProperty[])col.toArray(new TableColumnProperty[0]);
	}

	public void addTableColumnProperty(TableColumnProperty tcPorperty)
	{
		// Entries are keyed by getName(), so adding a second property with the same name replaces
		// the first one.
		properyMap.put(tcPorperty.getName(), tcPorperty);
	}

	public String[] getAllColumnID()
	{
		// The order follows the HashMap's key set, not the order in which columns were added.
		Set set = properyMap.keySet();
		String result[] = (String[])set.toArray(new String[0]);
		return result;
	}

	public String[] getAllVisibleColumnID()
	{
		String allIds[] = getAllColumnID();
		ArrayList visibleIds = new ArrayList();
		for(int i = 0; i < allIds.length; i++)
		{
			String id = allIds[i];
			TableColumnProperty tcp = getTableColumnProperty(id);
			// Every key maps to a non-null property, because addTableColumnProperty calls getName
			// on it before storing it, so tcp is never null here.
			if(tcp.isVisible())
				visibleIds.add(id);
		}

		System.out.println("getAllVisibleColumnID:" + visibleIds);
		return (String[])visibleIds.toArray(new String[0]);
	}

	private static final long serialVersionUID = 8790720214838270312L;
	private Map properyMap;
	private String tableID;
	private boolean showCornerButton;
	private int rowHeight;
	private Font font;
}
