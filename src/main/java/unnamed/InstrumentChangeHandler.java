/*
 * Applies the instrument change map from a QG3112 request through InstrumentUpdateDao, then
 * reloads all instruments through DocLoader, and replies with OP_QG3112.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3112;
import allone.quote.terminal.v01.comm.ipop.OP_QG3112;

import allone.quote.terminal.doc.DocLoader;

/**
 * 修改品种
 * 
 *
 */
public class InstrumentChangeHandler extends TransactionalHandler{

	@Override
	protected OPFather4QT doExecute(IPFather4QT ipFather) {
		IP_QG3112 qg = (IP_QG3112)ipFather;
		OP_QG3112 qgop = new OP_QG3112(qg);
		try {
			InstrumentUpdateDao updateDao = (InstrumentUpdateDao)this.getService(InstrumentUpdateDao.class);
			updateDao.updateInstruments(qg.getInstrumentChangeMap());
			// The reload runs only after the update returns, so it reads the changed data; its
			// boolean result is not checked.
			DocLoader.getInstance().loadInstruments();
		} catch (Exception e) {
			// An exception from either step returns ERR_TradeFailed with the exception's message.
			e.printStackTrace();
			qgop.setErrCode("ERR_TradeFailed");
			qgop.setErrMessage(e.getMessage());
			return qgop;
		} 
		qgop.setSucceed(true);
		return qgop;
	}
	
}
