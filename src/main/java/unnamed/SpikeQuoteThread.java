/*
 * Thread that passes one spike quote from a QGINFO1001 message to the trade listener's
 * onQuoteTopic, using the message's hash ID as the topic.
 */
package unnamed;

import allone.quote.terminal.v01.comm.info.Quote_QGINFO1001;

import jedi.v7.quote.common.QuoteData;

class SpikeQuoteThread extends Thread {

	final Quote_QGINFO1001 info;
	final QGINFO1001Handler owner;

	SpikeQuoteThread(QGINFO1001Handler owner, Quote_QGINFO1001 info) {
		this.owner = owner;
		this.info = info;
	}

	@Override
	public void run() {

		QuoteData quoteInfo = info.getSpikeQuoteData();
		ListenerRegistry.getTradeListener().onQuoteTopic(quoteInfo, info.get_HashID());
	}

}
