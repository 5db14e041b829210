/*
 * Joins a table ID and a column ID with an underscore into the string key under which summary
 * flags are stored.
 */
package allone.ex01.client.config.model;

import java.io.Serializable;

class TableKey implements Serializable
{
	private static final long serialVersionUID = 7650260648542900735L;
	
	private String tableID;
	private String columnID;
	
	public TableKey(String tableID_, String columnID_)
	{
		this.tableID = tableID_;
		this.columnID = columnID_;
	}
	
	public String toString()
	{
		return tableID+"_"+columnID;
	}
}
