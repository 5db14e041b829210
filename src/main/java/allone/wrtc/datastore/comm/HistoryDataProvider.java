package allone.wrtc.datastore.comm;

/**
 * Source of history data, asked by the store when a chart first needs a type and when older
 * data is paged in.
 */
public interface HistoryDataProvider extends QuoteInterface {
	public HistoryData[] getHistoryData(HistoryDataType type);

	public HistoryData[] regetHistoryData(HistoryDataType type, long since, long to);

	public boolean isCanRegetHistoryData(HistoryDataType type);
}
