/*
 * Adds instrument, aeid and formatted open-time columns to a row whose original bean is an
 * OpenPositionsDetails.
 */
package allone.ex01.client.util.jasper;

import allone.ex01.client.util.TimeUtil;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.report.server.struct.OpenPositionsDetails;

import unnamed.AccountRegistry;

public class OpenPositionWrapper extends JasperBeanWrapper {
	
	public OpenPositionWrapper() {
	}
	
	public String getInstrument() {
		return ((OpenPositionsDetails) getOrigBean()).getInstrument();
	}
	
	/**
	 * Unlike OpenOrderWrapper, an account missing from AccountRegistry gives "" rather than null.
	 */
	public String getAeid() {
		AccountStore account = AccountRegistry.getInstance().getAccount(Long.valueOf(((OpenPositionsDetails) getOrigBean()).getAccount()));
		return (null == account)?"":account.getAeid();
	}
	
	public String getOpenTime() {
		double commision_4openInBasicCur = ((OpenPositionsDetails) getOrigBean()).getCommision_4openInBasicCur();
		// The open time is formatted by TimeUtil.formatToDBTime.
		return TimeUtil.formatToDBTime(((OpenPositionsDetails) getOrigBean()).getOpenTime());
	}
}
