package unnamed;

import java.util.List;

import jedi.v7.quote.common.HistoricData;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.quote.common.TikValue;

/**
 * 行情数据的缓存，行情更新通过异步线程分发到各缓存模块。
 *
 */
public class MarketDataCache {

	private QuoteDataCache quoteCache = new QuoteDataCache();
	private HistoricDataCache historicCache = new HistoricDataCache();
	private TikValueManager tickCache = new TikValueManager();
	/**
	 * The dispatcher shares these three caches, so quotes it processes land in the same instances
	 * the getters read.
	 */
	private CacheUpdateDispatcher dispatcher = new CacheUpdateDispatcher(historicCache, quoteCache, tickCache);

	/**
	 * 初始化缓存管理器
	 * 
	 * @param cfg 行情数据源配置
	 * @param initQuotes 预加载行情
	 * @return 如果各缓存模块都初始化成功
	 */
	public boolean init(CacheConfig cfg, QuoteData[] initQuotes) {
		// Steps run in order and stop at the first failure, keeping caches already loaded; the
		// dispatcher starts last so no quote is processed before the caches are ready.
		if (!quoteCache.load(cfg,initQuotes)){
			LogFacade.logWarn("Quote data cache init failed.");
			return false;
		}
		if (!historicCache.load(cfg)) {
			LogFacade.logWarn("Historic data cahce init failed.");
			return false;
		}
		if (!tickCache.configure(cfg)) {
			LogFacade.logWarn("Tick data cache init failed.");
			return false;
		}
		if (!dispatcher.start(cfg)) {
			LogFacade.logWarn("Auto refresh thread start failed.");
			return false;
		}
		return true;
	}

	/**
	 * 关闭并清除所有数据
	 */
	public void stop() {
		// Each step has its own try so one failure does not skip the rest; stopping the dispatcher
		// first stops new quotes being queued while the caches are cleared.
		try {
			dispatcher.stop();
		} catch (Exception e) {
			// ignore
		}
		try {
			quoteCache.clear();
		} catch (Exception e) {
			// ignore
		}
		try {
			historicCache.closeAll();
		} catch (Exception e) {
			// ignore
		}
		try {
			tickCache.clearAll();
		} catch (Exception e) {
			// ignore
		}
	}

	/**
	 * 处理行情数据更新事件
	 * @param quote
	 */
	public void onQuote(QuoteData quote) {
		// Asynchronous: returns before any cache is updated, and the quote is dropped when the
		// dispatcher is not running.
		dispatcher.dispatch(quote);
	}

	/**
	 * @return 最后的所有行情数据
	 */
	public QuoteData[] getAllQuotes() {
		return quoteCache.getAll();
	}

	/**
	 * 
	 * @param instrument
	 * @return 最后的行情数据
	 */
	public QuoteData getQuote(String instrument) {
		return quoteCache.getByInstrument(instrument);
	}

	/**
	 * 
	 * @return 所有正在缓存的品种列表
	 */
	public String[] getInstruments() {
		return quoteCache.getInstruments();
	}

	/**
	 * 
	 * @param instrument
	 * @param period
	 * @param loadCount
	 * @return 历史数据列表
	 */
	public List getHistoric(String instrument, int period, int loadCount) {
		// Returns null when the period was not among the configured levels.
		return historicCache.getHistoric(instrument, period, loadCount);
	}

	/**
	 * 获取历史数据
	 * @param instrument
	 * @param period
	 * @param position
	 * @param loadCount
	 * @return 历史数据列表
	 */
	public List getHistoricSince(String instrument, int period, long position, int loadCount) {
		return historicCache.getHistoricSince(instrument, period, position, loadCount);
	}

	/**
	 * 
	 * @param instrument
	 * @param reverse
	 * @param loadCount
	 * @return 成交数据列表
	 */
	public List getTicks(String instrument, boolean reverse, int loadCount) {
		return tickCache.getTicks(instrument, reverse, loadCount);
	}

	/**
	 * 
	 * @param instrument
	 * @param reverse
	 * @param loadCount
	 * @param position
	 * @return 之前的成交数据列表
	 */
	public List getTicksSince(String instrument, boolean reverse, int loadCount, long position) {
		// The position and loadCount arguments swap places in this call.
		return tickCache.getTicksBefore(instrument, reverse, loadCount, position);
	}

	/**
	 * 设置历史数据
	 * @param instrument
	 * @param period
	 * @param datas
	 */
	public void putHistoric(String instrument, int period, HistoricData[] datas) {
		historicCache.putHistoric(instrument, period, datas);
	}

	/**
	 * 添加成交数据队列
	 * @param instrument
	 * @param ticks
	 */
	public void putTicks(String instrument, TikValue[] ticks) {
		tickCache.addTicks(instrument, ticks);
	}

	/**
	 * 清除单一合约，单一周期的历史数据缓存
	 * @param period
	 * @param instrument
	 */
	public void refreshHistoric(int period, String instrument) {
		// The period comes first here but second in getHistoric.
		historicCache.refreshHistoric(period, instrument);
	}

	/**
	 * 清除指定周期的所有历史数据缓存
	 * @param period
	 */
	public void reloadHistoric(int period) {
		historicCache.reloadHistoric(period);
	}

	/**
	 * 清除指定合约的所有周期的所有历史数据缓存
	 * @param instrument
	 */
	public void refreshHistoricInstrument(String instrument) {
		historicCache.refreshHistoricInstrument(instrument);
	}

	/**
	 * 清除所有历史数据缓存
	 */
	public void reloadAllHistoric() {
		historicCache.reloadAllHistoric();
	}

	/**
	 * 清除某一合约的成交数据缓存
	 * @param instrument
	 */
	public void refreshTickInstrument(String instrument) {
		tickCache.clearInstrument(instrument);
	}

	/**
	 * 清除所有合约的缓存
	 */
	public void reloadAllTicks() {
		tickCache.resetAll();
	}
}
