/*
 * Builds a quote from a QG3902 pushed bid, then either publishes it or holds it as a spike. The
 * bid is rounded to the instrument's digits plus its extra digit. The ask comes from a fixed
 * spread or from the last cached quote's spread. The first quote for an instrument is published as
 * not tradeable. A later quote is published as tradeable if its bid moves no more than the spike
 * limit. Otherwise it is stored as a QGINFO1001 and announced to the server, where
 * QuoteAcceptHandler can later publish it.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Instrument;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.InforFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.info.Quote_QGINFO1001;
import allone.quote.terminal.v01.comm.info.Quote_QGINFO1002;
import allone.quote.terminal.v01.comm.ipop.IP_QG3902;
import allone.quote.terminal.v01.comm.ipop.OP_QG3902;

import allone.quote.terminal.doc.QuoteDocManager;
import jedi.v7.quote.common.QuoteData;

public class QuotePushHandler extends TransactionalHandler{

	@Override
	protected OPFather4QT doExecute(IPFather4QT ipFather) {
		IP_QG3902 qg = (IP_QG3902)ipFather;
		OP_QG3902 qgop = new OP_QG3902(qg);
		QuoteData quoteData = new QuoteData();
		quoteData.setInstrument(qg.getInstrument());
		// The quote time is the gateway's receive time, not a time taken from the request.
		quoteData.setQuoteTime(System.currentTimeMillis());
		QT_Instrument instrument = QuoteDocManager.getInstance().getInstrument(qg.getInstrument());
		if (null == instrument) {
			qgop.setErrCode("ERR_InstrumentNotValid");
			qgop.setErrMessage("Instrument not found!");
			qgop.setSucceed(false);
			return qgop;
		}
		// Example: with digits 2 and extra digit 1, a bid of 1.23456 rounds to 1.235.
		double bid = roundPrice(qg.getBid(), instrument.getDigits()+instrument.getExtraDigit());
		double ask = 0;
		QuoteData cacheQuoteData = QuoteDocManager.getInstance().getQuote(qg.getInstrument());
		// With no cached quote there is no earlier spread, so ask equals bid unless the spread
		// type is 1, which adds spreads points. For example, digits 2 and spreads 3 add 0.03.
		if (cacheQuoteData == null) {
			ask = bid;
			if (instrument.getSpreadType() == 1) {
				ask = ask + (instrument.getSpreads() * Math.pow( 10D, -instrument.getDigits()));
			}
		} else {
			double spreads;
			spreads = instrument.getSpreads();
			double point = Math.pow(10, -instrument.getDigits());
			// Type 1 adds the configured spread in points. Any other type reuses the cached
			// quote's ask minus bid, rounded to the bid's precision.
			switch (instrument.getSpreadType()) {
			case 1:
				ask = (bid + (spreads * point));
				break;
			default:
				ask = (bid + roundPrice(cacheQuoteData.getAsk() - cacheQuoteData.getBid(), instrument.getDigits() + instrument.getExtraDigit()));
				break;
			}
		}
		quoteData.setBid(bid);
		quoteData.setAsk(ask);
		// A first quote has nothing to compare with, so it skips the spike check and goes out
		// marked not tradeable.
		if (cacheQuoteData == null) {
			quoteData.setTradeable(false);
			QuoteGateway2.getQuoteDoc().putQuote(quoteData);
			qgop.setSucceed(true);
			return qgop;
		}
		int spike = instrument.getSpike();
		QuoteDocManager.getInstance().removeQuoteInfo(qg.getInstrument());
		//检查是否产生Spike
		if (Math.abs(quoteData.getBid()-cacheQuoteData.getBid())<=spike*Math.pow(10, -instrument.getDigits())) {
			quoteData.setTradeable(true);
			QuoteGateway2.getQuoteDoc().putQuote(quoteData);
		} else {
			// Above the limit the quote is not published; it is stored in QuoteDocManager and sent
			// to the server instead.
			Quote_QGINFO1001 quote_QGINFO1001 = new Quote_QGINFO1001();
			quote_QGINFO1001.setSpikeQuoteData(quoteData);
			quote_QGINFO1001.setReceiverType(InforFather4QT.RECEIVER_TYPE_SERVER);
			QuoteDocManager.getInstance().addQuoteInfo(quote_QGINFO1001);
			try {
				// Send failures are only printed, so the remaining notices still go out and the
				// reply still succeeds.
				QuoteGateway2.getTrade().sendInfo(quote_QGINFO1001);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A QGINFO1002 notice with info type 1 then goes out for this instrument and for each
			// instrument that getCreatedInstruments lists for it.
			Quote_QGINFO1002 quote_QGINFO1002 = new Quote_QGINFO1002();
			quote_QGINFO1002.setName(qg.getInstrument());
			quote_QGINFO1002.setInfoType(1);
			quote_QGINFO1002.setReceiverType(InforFather4QT.RECEIVER_TYPE_SERVER);
			try {
				QuoteGateway2.getTrade().sendInfo(quote_QGINFO1002);
			} catch (Exception e) {
				e.printStackTrace();
			}
			String[] createdInstruments = QuoteDocManager.getInstance().getCreatedInstruments(quoteData.getInstrument());
			for (String createdInstrument : createdInstruments) {
				Quote_QGINFO1002 createdQuote_QGINFO1002 = new Quote_QGINFO1002();
				createdQuote_QGINFO1002.setName(createdInstrument);
				createdQuote_QGINFO1002.setInfoType(1);
				createdQuote_QGINFO1002.setReceiverType(InforFather4QT.RECEIVER_TYPE_SERVER);
				try {
					QuoteGateway2.getTrade().sendInfo(createdQuote_QGINFO1002);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		qgop.setSucceed(true);
		return qgop;
	}
	/**
	 * Rounds the absolute value half up to decimal places, so the sign is dropped. The 0.00000001
	 * nudge makes 2.675 at 2 places give 2.68: 267.49999999999997 plus 0.5 would truncate to 267,
	 * but with the nudge it truncates to 268. A negative decimal throws IllegalArgumentException.
	 */
	private static double roundPrice(double value, int decimal) {
		if (decimal < 0)
			throw new IllegalArgumentException("The digits must be a positive integer or zero");
		double decimalOffset = Math.pow(10, decimal);

		double tempValue = Math.abs(value);
        // Values below a tenth of the last place return 0; for example, decimal 3 gives a cutoff
        // of 0.0001, so 0.00004 returns 0.
        if (tempValue < 1d/(decimalOffset*10)){
            return 0;
        }// If the value is less than the precision of the decimal, 0 will be returned
		
		return (long) (tempValue * decimalOffset + 0.00000001 + 0.5d) / decimalOffset;
	}

}
