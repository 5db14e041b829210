/*
 * Style codes for showing a value as neutral, profit or loss.
 */
package allone.ex01.client.frame.price;

public interface PriceDisplayConstants {
	
	int NONE_STYLE = 0;
	int PROFIT_STYLE = 2;
	int LOSS_STYLE = 3;

}
