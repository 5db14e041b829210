/*
 * Report bean wrapper exposing two values derived from the wrapped account summary: trade P/L plus
 * commission, and equity minus margin2 (equity 1000, margin2 200 gives 800).
 */
package allone.ex01.client.util.jasper;

import jedi.v7.report.server.struct.AccountSummaryDetails;

public class AccountSummaryWrapper extends JasperBeanWrapper{

	public AccountSummaryWrapper(){
		super();
	}


	public double getTradePLAddCommission(){
		return ((AccountSummaryDetails)getOrigBean()).getTradePL()+((AccountSummaryDetails)getOrigBean()).getCommision();
	}

	public double getEquity(){
		return ((AccountSummaryDetails)getOrigBean()).getEquity() - ((AccountSummaryDetails)getOrigBean()).getMargin2();
	}
}
