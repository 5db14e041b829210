package allone.wrtc.datastore.comm;

import allone.wrtc.datastore.HistoryDataCumulateListener;

/**
 * Store of the history data of one type, into which live quotes are cumulated.
 */
public interface HistoryDataStoreParam extends QuoteInterface {
	public HistoryDataType getHistoryDataType();

	public String getInstrument();

	public HistoryData[] getHistoryDataArray();

	public HistoryData[] getHistoryDataArray(boolean desc);

	public boolean receiveQuote(QuoteData quoteData);

	public boolean combineHistoryData(HistoryData[] datas);

	public boolean addHistoryDataCumulateListener(HistoryDataCumulateListener listener);

	public void removeHistoryDataCumulateListener(HistoryDataCumulateListener listener);
}
