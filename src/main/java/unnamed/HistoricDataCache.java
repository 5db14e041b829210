/*
 * Keeps one HistoricDataManager per period level in a concurrent map keyed by level and routes
 * each call to the right manager. load builds the managers from the configured levels, and onQuote
 * feeds every quote to all of them. The get, put and clear methods use one level, or loop over all
 * levels. A level that was never loaded gives null or no effect. closeAll clears every manager and
 * then empties the map, so only a new load makes the cache usable again.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jedi.v7.quote.common.HistoricData;
import jedi.v7.quote.common.QuoteData;

public class HistoricDataCache implements QuoteListener5{
	/**
	 * 各周期的历史数据管理器
	 */
	private Map caches = new ConcurrentHashMap();

	/**
	 * 用最新行情更新各周期的历史数据
	 * 
	 * @param quote
	 */
	@Override
	public void onQuote(QuoteData quote) {
		// The ConcurrentHashMap's value iterator does not throw if load or closeAll changes the
		// map during the loop.
		for (Iterator i = caches.values().iterator(); i.hasNext();) {
			HistoricDataManager hdm = (HistoricDataManager) i.next();
			hdm.onQuote(quote);
		}
	}

	/**
	 * 初始化历史数据更新
	 * 
	 * @param cfg
	 * @return 如果初始化过程没有出现异常
	 */
	public boolean load(CacheConfig cfg) {
		try {
			// If creation fails part-way, the managers already built stay in the map while the
			// method returns false.
			int[] levels = cfg.getLevels();
			for (int i = 0; i < levels.length; i++) {
				HistoricDataManager hdm = new HistoricDataManager(levels[i],
						cfg);
				// The int level is autoboxed to an Integer key, which is why lookups with an int
				// find it; a repeated level replaces the earlier manager.
				caches.put(levels[i], hdm);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 关闭并清除所有周期的历史数据
	 */
	public void closeAll() {
		for (Iterator i = caches.values().iterator(); i.hasNext();) {
			HistoricDataManager hdm = (HistoricDataManager) i.next();
			hdm.clearAll();
		}
		// Each manager is cleared first and then the map is emptied, so later lookups find no
		// level until load runs again.
		caches.clear();
	}

	/**
	 * 获取最近的历史数据
	 * 
	 * @param instrument
	 * @param level
	 * @param loadCount
	 * @return 历史数据列表
	 */
	public List getHistoric(String instrument, int level, int loadCount) {
		HistoricDataManager hdm = (HistoricDataManager)caches.get(level);
		// An unconfigured level returns null rather than an empty list, so callers must test for
		// null.
		if (hdm == null)
			return null;
		return hdm.getRecent(instrument, loadCount);
	}

	/**
	 * 获取历史数据
	 * 
	 * @param instrument
	 * @param level
	 * @param position
	 * @param loadCount
	 * @return 历史数据列表
	 */
	public List getHistoricSince(String instrument, int level, long position, int loadCount) {
		HistoricDataManager hdm = (HistoricDataManager) caches.get(level);
		if (hdm == null) {
			return null;
		} 
		return hdm.getHistoryBefore(instrument, position, loadCount);
	}

	/**
	 * 向指定合约添加历史数据
	 * 
	 * @param instrument
	 * @param level
	 * @param datas
	 */
	public void putHistoric(String instrument, int level, HistoricData[] datas) {
		HistoricDataManager hdm = (HistoricDataManager) caches.get(level);
		// Data for a level that was never loaded is discarded without notice.
		if (hdm != null) {
			hdm.addHistory(instrument, datas);
		}
	}

	/**
	 * 清除内存中正在维护的历史数据
	 * 
	 * @param level
	 * @param instrument
	 *            待清除合约名称
	 */
	public void refreshHistoric(int level, String instrument) {
		HistoricDataManager hdm = (HistoricDataManager) caches.get(level);
		if (hdm != null) {
			// Clears only this instrument at this one level; other levels keep their data.
			hdm.clearInstrument(instrument);
		}
	}

	/**
	 * 清除内存中所有正在维护的历史数据
	 * 
	 * @param level
	 */
	public void reloadHistoric(int level) {
		HistoricDataManager hdm = (HistoricDataManager) caches.get(level);
		if (hdm != null) {
			// Clears every series at this level, as opposed to refreshHistoric's single
			// instrument.
			hdm.clearSeries();
		}
	}

	/**
	 * 清除所有周期的内存中的历史数据
	 * 
	 * @param instrument
	 */
	public void refreshHistoricInstrument(String instrument) {
		for (Iterator i = caches.values().iterator(); i.hasNext();) {
			HistoricDataManager hdm = (HistoricDataManager) i.next();
			// Applies the single-instrument clear to every loaded level, so the caller does not
			// need to name levels.
			hdm.clearInstrument(instrument);
		}
	}

	/**
	 * <p>
	 * 清除所有周期、所有合约的内存中的历史数据；
	 * </p>
	 */
	public void reloadAllHistoric() {
		for (Iterator i = caches.values().iterator(); i.hasNext();) {
			HistoricDataManager hdm = (HistoricDataManager) i.next();
			hdm.clearSeries();
		}
	}

}
