/*
 * Names the XML attributes that hold an item's id and its version.
 */
package allone.ex01.client.config.ui;

public interface ConfigKeys {
	public static final String KEY_ID = "id";
	public static final String KEY_VERSION = "version";
}
