/*
 * Hands quote updates to a background QuoteWorkerThread so that the three caches are refreshed off
 * the caller's thread. dispatch puts each quote on the shared pending queue and wakes the worker.
 * The worker reads the queue and these cache fields directly. start must run before dispatch.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import jedi.v7.quote.common.QuoteData;

/**
 * 报价更新事件分发器，将报价数据更新事件转发到缓存管理器中处理，以异步的方式进行。
 *
 */
class CacheUpdateDispatcher {

	BlockingQueue pending = new LinkedBlockingQueue();
	
	private QuoteWorkerThread worker;

	HistoricDataCache historicCache;
	QuoteDataCache quoteCache;
	TikValueManager tickCache;
	
	/**
	 * 创建缓存更新事件分发器
	 * @param historicManager
	 * @param readableQuoteManager
	 * @param tickValueManager
	 */
	public CacheUpdateDispatcher(HistoricDataCache historicManager, QuoteDataCache readableQuoteManager,
			TikValueManager tickValueManager) {
		this.historicCache = historicManager;
		this.quoteCache = readableQuoteManager;
		this.tickCache = tickValueManager;
		worker = new QuoteWorkerThread(this);
	}

	/**
	 * 开始行情数据更新分发线程
	 * @param cfg
	 * @return 如果启动成功
	 */
	public boolean start(CacheConfig cfg) {
		worker.setRunning(true);
		worker.start();
		return true;
	}

	/**
	 * 停止行情数据更新分发线程
	 */
	public void stop() {
		worker.setRunning(false);
		worker.wakeUp();
	}

	/**
	 * 提交一次行情数据更新
	 * @param quote
	 */
	public void dispatch(QuoteData quote) {
		// Quotes that arrive before start or after stop are dropped, not queued.
		if (worker.isRunning()) {
			pending.offer(quote);
			worker.wakeUp();
		}
	}
}
