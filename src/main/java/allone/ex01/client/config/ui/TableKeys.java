/*
 * Names the XML tags and attributes used for a table node and its column nodes, such as id, index,
 * shown, showOrder and rowHeight.
 */
package allone.ex01.client.config.ui;

/**
 * Keys for table configuration items
 * 
 * 
 */
public interface TableKeys extends ConfigKeys  {
	public static final String TAG_TABLE = "Table";
	public static final String TAG_COLUMN = "Column";
	
	public static final String ATTR_INDEX = "index";
	
	
	public static final String ATTR_SHOWN = "shown";
	public static final String ATTR_SHOW_ORDER = "showOrder";
	public static final String ATTR_ROW_HEIGHT = "rowHeight";
	public static final String ATTR_FONT = "font";
	
}
