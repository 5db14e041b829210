/*
 * Adds a total-amount column for a TradeAndSettleSummaryByInst row: settled buy lots plus settled
 * sell lots, e.g. 2.5 and 1.0 give 3.5.
 */
package allone.ex01.client.util.jasper;

import jedi.v7.report.server.struct.TradeAndSettleSummaryByInst;

public class TradeSummaryWrapper extends JasperBeanWrapper {
	
	public TradeSummaryWrapper() {
	}
	
	public double getTotalAmount() {
		return ((TradeAndSettleSummaryByInst) getOrigBean()).getSettleBuyLots() + ((TradeAndSettleSummaryByInst) getOrigBean()).getSettleSellLots();
	}
}
