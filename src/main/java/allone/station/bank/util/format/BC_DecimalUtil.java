/*
 * Formats amounts as text with exactly two decimals, for example 3.456 as "3.46" and 0.5 as
 * "0.50". It locks the shared DecimalFormat because that class is not thread-safe.
 */
package allone.station.bank.util.format;

import java.io.Serializable;
import java.text.DecimalFormat;

public class BC_DecimalUtil implements Serializable {
	private static final long serialVersionUID = -3627966150200940622L;
	
	private static DecimalFormat moneyFomart = new DecimalFormat("0.00");

	public static String formatMoenyToSysCurrency(double moneyValue){
		synchronized (moneyFomart) {
			return moneyFomart.format(moneyValue);
		}
	}
}
