/*
 * Settles a held spike quote for a QG3901 request. The stored QGINFO1001 for the instrument and
 * hash id is taken from QuoteDocManager. If the request accepts it, the held quote is published
 * through the gateway's quote document.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.info.Quote_QGINFO1001;
import allone.quote.terminal.v01.comm.ipop.IP_QG3901;
import allone.quote.terminal.v01.comm.ipop.OP_QG3901;

import allone.quote.terminal.doc.QuoteDocManager;
import jedi.v7.quote.common.QuoteData;

public class QuoteAcceptHandler extends TransactionalHandler{

	@Override
	protected OPFather4QT doExecute(IPFather4QT ipFather) {
		IP_QG3901 qg = (IP_QG3901)ipFather;
		OP_QG3901 qgop = new OP_QG3901(qg);
		Quote_QGINFO1001 qginfo = QuoteDocManager.getInstance().takeQuoteInfo(qg.getInstrument(), qg.getHash_Id());
		if (qginfo != null) {
			QuoteData spikeQuoteData = qginfo.getSpikeQuoteData();
			// A rejected or missing spike publishes nothing, but the reply is still marked
			// succeeded.
			if (qg.isAccept()) {
				QuoteGateway2.getQuoteDoc().putQuote(spikeQuoteData);	
			}
		}
		qgop.setSucceed(true);
		return qgop;
	}

}
