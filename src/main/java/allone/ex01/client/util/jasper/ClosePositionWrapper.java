/*
 * Report bean wrapper that turns a wrapped closed-position record into display values. It produces
 * commission strings tagged with their currency code, a profit total in the basic currency, and a
 * formatted original open price, with zero or near-zero amounts shown as blank.
 */
package allone.ex01.client.util.jasper;

import allone.ex01.client.util.DecimalUtil;

import jedi.v7.report.server.struct.ClosedPositionsDetails;

public class ClosePositionWrapper extends JasperBeanWrapper {

	public ClosePositionWrapper(){
		super();
	}

	public String getCommision_4Close_Str() {
		// Commissions under 0.0001 in magnitude print as empty; otherwise 2.5 in USD becomes the
		// formatMoney text, a space, then USD.
		if(Math.abs(((ClosedPositionsDetails)getOrigBean()).getCommision_4Close())<0.0001){
			return "";
		}
		return DecimalUtil.formatMoney(((ClosedPositionsDetails)getOrigBean()).getCommision_4Close(),((ClosedPositionsDetails)getOrigBean()).getCloseCommision_currency())+" "+((ClosedPositionsDetails)getOrigBean()).getCloseCommision_currency();
	}

	public String getCommision_4open_Str() {
		if(Math.abs(((ClosedPositionsDetails)getOrigBean()).getCommision_4open())<0.0001){
			return "";
		}
		return DecimalUtil.formatMoney(((ClosedPositionsDetails)getOrigBean()).getCommision_4open(),((ClosedPositionsDetails)getOrigBean()).getOpenCommision_currency())+" "+((ClosedPositionsDetails)getOrigBean()).getOpenCommision_currency();
	}

	/**
	 * Sums profit/loss, both commissions and rollover, all taken in the basic currency.
	 */
	public double getProfitLossAddCommissions() {
		return ((ClosedPositionsDetails)getOrigBean()).getProfitLossInBasicCur() + ((ClosedPositionsDetails)getOrigBean()).getCommision_4CloseInBasicCur() + ((ClosedPositionsDetails)getOrigBean()).getCommision_4openInBasicCur() + ((ClosedPositionsDetails)getOrigBean()).getRolloverInBasicCur();
	}

	public String getOriOpenPrice(){
		if(Math.abs(((ClosedPositionsDetails)getOrigBean()).getOriOpenPrice()) == 0){
			return "";
		}
		return DecimalUtil.formatDouble(((ClosedPositionsDetails)getOrigBean()).getOriOpenPrice());
	}
}
