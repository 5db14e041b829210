/*
 * Callback for click-trade changes. The STATE_ constants are distinct bits (1, 2, 4) that are
 * OR-ed together into changeState.
 */
package allone.ex01.client;

public interface ClickTradeListener {

	public static final int STATE_CLICK_TRADE = 1;
	public static final int STATE_RESERVED = 2;
	public static final int STATE_TRADE_UNITS = 4;
	
	public void clickTradeStateChanged(ClickTradeItem item, int changeState);
	
	public String getInstrument();
}
