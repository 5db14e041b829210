/*
 * Holds the key used to look up the bank entry text in the configuration.
 */
package allone.ex01.client.dialog.withdraw.ebank;

public interface ConfigKeys
{
	public static final String SIMPLE_KEY = "Simple";
}
