/*
 * Supplies limit and stop prices, whether each one is set, and an int validity code for each.
 */
package allone.ex01.client.frame.component.new2;

public interface LimitStopPriceInput {
	boolean isStopsSetted();
	boolean isLimitSetted();

	double getLimitPrice();
	double getStopPrice();
	
	int isLimitValueValid();
	int isStopValueValid();
}
