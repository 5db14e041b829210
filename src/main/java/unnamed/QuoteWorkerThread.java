/*
 * Reads the dispatcher's pending queue on its own thread and applies each quote to the quote,
 * historic and tick caches, in that order. It waits on a private lock that wakeUp notifies. A
 * volatile running flag, set through setRunning, ends both loops.
 */
package unnamed;

import jedi.v7.quote.common.QuoteData;

class QuoteWorkerThread extends Thread {
	private volatile boolean running;
	private Object lock = new Object();
	
	private CacheUpdateDispatcher dispatcher;

	public QuoteWorkerThread(CacheUpdateDispatcher parent) {
		this.dispatcher = parent;
		setName("QuoteServiceWorker");
	}

	/**
	 * 行情转发线程主实体
	 */
	@Override
	public void run() {
		while (this.running) {
			// Waits at most 5 seconds, and not at all while a quote is queued.
			synchronized (lock) {
				try {
					// 等待队列变化的通知
					if (dispatcher.pending.isEmpty()) {
						lock.wait(5000L);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Once running turns false, this loop stops after the current quote, and the queue
			// that remains is cleared without being processed.
			do {
				QuoteData quote = (QuoteData) dispatcher.pending.poll();
				if (quote == null) {
					// 待处理队列为空
					break;
				} else {
					// 处理行情数据的变化
					processQuote(quote);
				}
			} while (running);

		}
		// 清除待处理队列
		dispatcher.pending.clear();
	}

	/**
	 * 处理行情的变化，即用当前行情更新所有缓存模块
	 * 
	 * @param quote
	 */
	private void processQuote(QuoteData quote) {
		// Each cache is guarded on its own, so an exception in one is swallowed and the others
		// still receive the quote.
		try {
			dispatcher.quoteCache.onQuote(quote);
		} catch (Exception e) {
			
		}
		try {
			dispatcher.historicCache.onQuote(quote);
		} catch (Exception e) {
			
		}
		try {
			dispatcher.tickCache.onQuote(quote);
		} catch (Exception e) {
			
		}
	}

	/**
	 * 线程是否运行
	 * @return
	 */
	public boolean isRunning() {
		return running;
	}

	/**
	 * 设置线程是否运行
	 * @param running
	 */
	public void setRunning(boolean running) {
		this.running = running;
	}

	/**
	 * 唤醒队列扫描线程
	 */
	public void wakeUp() {
		synchronized (lock) {
			lock.notifyAll();
		}
	}
}
