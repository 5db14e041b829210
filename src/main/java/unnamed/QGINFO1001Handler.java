/*
 * Handles spike quote info messages by starting a new SpikeQuoteThread for each one, so handle
 * returns without waiting for the listener.
 */
package unnamed;

import allone.quote.terminal.v01.comm.InforFather4QT;
import allone.quote.terminal.v01.comm.info.Quote_QGINFO1001;

public class QGINFO1001Handler extends InfoHandler {
	@Override
	public void handle(InforFather4QT info) {
		final Quote_QGINFO1001 quoteInfo = (Quote_QGINFO1001) info;
		SpikeQuoteThread job = new SpikeQuoteThread(this, quoteInfo);
		job.start();
	}
}
