/*
 * Callback told when profit and loss switches between amount and percent display.
 */
package allone.ex01.client.frame.price;

public interface ProfitLossStyleListener {
	
	int STYLE_AMOUNT = 1;
	int STYLE_PERCENT = 2;
	
	void profitLossStyleChanged(int style);

}
