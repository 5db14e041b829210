/*
 * Reloads instruments through DocLoader for a QG3904 request and reports the loader's boolean
 * result in OP_QG3904.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3904;
import allone.quote.terminal.v01.comm.ipop.OP_QG3904;

import allone.quote.terminal.doc.DocLoader;

/**
 * 加载品种
 * 
 *
 */
public class InstrumentLoadHandler extends TransactionalHandler{

	@Override
	protected OPFather4QT doExecute(IPFather4QT ipFather) {
		IP_QG3904 qg = (IP_QG3904)ipFather;
		OP_QG3904 qgop = new OP_QG3904(qg);
		boolean couldLoadAll = true;
		String instrument = qg.getInstrument();
		// A null instrument reloads every instrument; otherwise only the named one is loaded.
		if (instrument == null) {
			couldLoadAll = DocLoader.getInstance().loadInstruments();
		} else {
			couldLoadAll = DocLoader.getInstance().loadInstrument(instrument);
		}
		if (couldLoadAll) {
			qgop.setSucceed(true);
			return qgop;
		}
		// A false result from the loader becomes ERR_Unknown with a fixed message and succeed
		// false.
		qgop.setErrMessage("load instrument failed!");
		qgop.setErrCode("ERR_Unknown");
		qgop.setSucceed(false);
		return qgop;
	}
	
}
