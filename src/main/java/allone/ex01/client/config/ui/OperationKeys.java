/*
 * Names the XML tags and attributes for Operation entries and their Param name/value pairs,
 * alongside the id and version keys.
 */
package allone.ex01.client.config.ui;

/**
 * Keys for operation configuration items
 * 
 * 
 */
public interface OperationKeys extends ConfigKeys {
	
	public static final String TAG_OPERATION = "Operation";
	public static final String TAG_PARAM = "Param";
	public static final String ATTR_NAME = "name";
	public static final String ATTR_VALUE = "value";

	
}
