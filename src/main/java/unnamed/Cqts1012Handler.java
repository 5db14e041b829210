/*
 * Answers a CQTS1012 request with historic data from QuoteFacade for the requested instrument and
 * cycle, reporting failures in the reply instead of throwing.
 */
package unnamed;

import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSIPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSOPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.IP_CQTS1012;
import allone.quote.terminal.v01.CQTS.comm.ipop.OP_CQTS1012;

import jedi.v7.quote.common.HistoricData;

public class Cqts1012Handler extends TradeOperator {

	@Override
	public CQTSOPFather execute(CQTSIPFather ip) {
		IP_CQTS1012 ipinfo = (IP_CQTS1012) ip;
		
		OP_CQTS1012 op = new OP_CQTS1012(ipinfo);
		try {
			HistoricData[] values = null;
			// When the request asks for more, only data since its fromTime is fetched; otherwise
			// the facade's default history for that instrument and cycle is returned.
			if (ipinfo.isToGetMore()) {
				values = QuoteFacade.getInstance().getHistoricDataSince(ipinfo.getInstrument(), ipinfo.getCycle(),
						ipinfo.getFromTime());
			} else {
				values = QuoteFacade.getInstance().getHistoricData(ipinfo.getInstrument(), ipinfo.getCycle());
			}
			
			op.setHisData(values);
			op.setSucceed(true);
		} catch (Exception e) {
			// Logged through LogFacade and reported as error code 101201 instead of being thrown.
			LogFacade.logError(e);
			op.setSucceed(false);
			op.setErrCode("101201");
			op.setErrMessage("Getting data failed!");
		}
		
		return op;
	}
}
