/*
 * Integer codes, starting at 1, that select how a chart is drawn.
 */
package allone.ex01.client.frame.price;

public interface ChartModeConstants {
	
	int MODE_LINE = 1;
	int MODE_BAR = 2;
	int MODE_CANDLE = 3;

}
