/*
 * Callback telling listeners that an account's open positions changed.
 */
package allone.ex01.client.frame.openpos;

public interface OpenPositionListener {
	public void openPositionChanged(long account);
}
