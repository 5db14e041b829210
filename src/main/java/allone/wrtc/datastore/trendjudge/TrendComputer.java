package allone.wrtc.datastore.trendjudge;

import unnamed.GuidesResultProvider;

/**
 * compute is called only once every store key has data; the handler itself is passed as the
 * provider.
 */
public interface TrendComputer {

	/**
	 * 计算趋势
	 * @param store 趋势参数
	 * @param result 行情数据
	 * @return
	 */
	public TrendResult[] compute(GuideTrendStore store, GuidesResultProvider result);
}
