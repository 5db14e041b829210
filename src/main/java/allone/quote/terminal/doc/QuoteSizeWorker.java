/*
 * Buffers quote size data, and a background loop publishes it through QuotePublisher, taking
 * everything queued at once and polling every 500 ms when the queue is empty.
 */
package allone.quote.terminal.doc;

import java.util.ArrayList;

import jedi.v7.quote.common.QuoteSizeData;

import unnamed.QuotePublisher;
import unnamed.QuoteGateway2;

public class QuoteSizeWorker extends Thread {
	private static QuoteSizeWorker instance = null;

	private Object lock = new Object();
	private ArrayList queue = new ArrayList(); // QuoteSizeData

	/**
	 * getInstance returns null until this constructor has run, so the worker must exist before
	 * callers reach enqueue through it.
	 */
	QuoteSizeWorker() {
		instance = this;
	}

	public static QuoteSizeWorker getInstance() {
		return instance;
	}

	public void enqueue(QuoteSizeData quote) {
		synchronized (lock) {
			queue.add(quote);
		}
	}

	@Override
	public void run() {
		while (!QuoteGateway2.isStopped()) {
			QuoteSizeData[] sizes = null;

			synchronized (lock) {
				if (!queue.isEmpty()) {
					sizes = (QuoteSizeData[]) queue.toArray(new QuoteSizeData[0]);
					queue.clear();
				}
			}

			if (sizes != null) {
				try {
					for (QuoteSizeData size : sizes) {
						QuotePublisher.getInstance().publishQuoteSize(size);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					sleep(500);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void destroy() {
		try {
			interrupt();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
