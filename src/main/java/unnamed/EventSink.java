/*
 * Callback for a pushed change identified by type, table name and key, with an untyped payload.
 */
package unnamed;

public interface EventSink {
	public void onPush(String type,String tableName, String Key, Object info);
}
