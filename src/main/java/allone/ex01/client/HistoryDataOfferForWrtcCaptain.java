/*
 * Supplies chart history data by fetching HistoricData records from TradeFacade and converting
 * each one into a CycleData with float prices and volume. Three maps keyed by the data type's key
 * track the state: whether older data may still be re-fetched, how many re-fetches have been made,
 * and whether a fetch is in progress. getHistoryData does the first load and, on success, allows
 * re-fetching. regetHistoryData fetches more data, passing its 'what' argument, and stops further
 * re-fetches once a call returns nothing. isCanRegetHistoryData combines these flags with a rule
 * that excludes tick cycles.
 */
package allone.ex01.client;

import allone.ex01.client.util.JEDIUIUtil;
import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataProvider;
import allone.wrtc.datastore.comm.HistoryDataType;

import java.util.ArrayList;
import java.util.HashMap;

import jedi.v7.quote.common.HistoricData;

import unnamed.TradeFacade;

public class HistoryDataOfferForWrtcCaptain implements HistoryDataProvider {

	/**
	 * Key to Boolean. It is set true after a successful first load and false when a re-fetch
	 * returns no data; a missing entry counts as false.
	 */
	private HashMap canRegetDataMap;
	/**
	 * Key to Integer count of re-fetch calls; each regetHistoryData call increments it and a
	 * successful getHistoryData resets it to 0.
	 */
	private HashMap regetTimeMap;

	/**
	 * Key to Boolean in-progress flag; a missing entry counts as not fetching.
	 */
	private HashMap regetDataStatusMap;

	public HistoryDataOfferForWrtcCaptain() {
		init();
	}

	private void init() {
		canRegetDataMap = new HashMap();
		regetTimeMap = new HashMap();
		regetDataStatusMap = new HashMap();
	}

	@Override
	public HistoryData[] getHistoryData(HistoryDataType historyDataType) {
		HistoryData[] historyDataArray = null;
		if (historyDataType != null) {
			// Marks the key as fetching before any early return, so the tick-cycle path below
			// leaves it set to true.
			regetDataStatusMap.put(historyDataType.getKey(), true);

			String instrument = historyDataType.getInstrument();
			int internal_s = historyDataType.getDataCycle();

			if (internal_s == HistoryDataType.TIK_CYCLE)
				return null;

			HistoricData[] historicDatas = TradeFacade.getInstance().getHistoricData(instrument, internal_s);
			if (historicDatas != null) {
				ArrayList cycleDataArrayList = new ArrayList(historicDatas.length);
				HistoricData historicData = null;
				CycleData cycleData = null;
				for (int i = 0; i < historicDatas.length; i++) {
					historicData = historicDatas[i];
					// The fourth constructor argument is passed as 0.0. The double prices and
					// volume are then narrowed to float, which can lose precision beyond about 7
					// significant digits.
					cycleData = new CycleData(instrument, historicData.getDataTime(), historicData.getQuoteDay(), 0.0);
					cycleData.setClosePrice((float) historicData.getClosePrice());
					cycleData.setVolume((float) historicData.getVolume());
					cycleData.setHighPrice((float) historicData.getHighPrice());
					cycleData.setLowPrice((float) historicData.getLowPrice());
					cycleData.setOpenPrice((float) historicData.getOpenPrice());
					cycleData.setClosePrice((float) historicData.getClosePrice());
					cycleDataArrayList.add(cycleData);
				}
				// Only a successful load enables re-fetching, resets the count and clears the
				// in-progress flag.
				canRegetDataMap.put(historyDataType.getKey(), true);
				regetTimeMap.put(historyDataType.getKey(), 0);
				regetDataStatusMap.put(historyDataType.getKey(), false);
				// toArray given a CycleData[0] returns an array whose runtime type is CycleData[],
				// so the cast succeeds.
				historyDataArray = (CycleData[]) cycleDataArrayList.toArray(new CycleData[0]);
			} else {
				// With no data the key stays marked as fetching, so isCanRegetHistoryData reports
				// false for it until the flag changes; the method then calls requireQuotes and
				// returns null.
				regetDataStatusMap.put(historyDataType.getKey(), true);
				JEDIUIUtil.requireQuotes();
			}

		}
		return historyDataArray;
	}

	private boolean isRegettingData(HistoryDataType historyDataType) {
		Boolean regettingDataStatus = (Boolean) regetDataStatusMap.get(historyDataType.getKey());
		return regettingDataStatus == null ? false : regettingDataStatus.booleanValue();
	}

	@Override
	public boolean isCanRegetHistoryData(HistoryDataType historyDataType) {
		boolean canReget = true;
		// Checks in order: a fetch in progress gives false, a tick cycle gives false, otherwise
		// the stored flag is used, with false when no first load has succeeded.
		if (isRegettingData(historyDataType) == false) {
			if (historyDataType.getDataCycle() == HistoryDataType.TIK_CYCLE)
				return false;

			Boolean tempBool = (Boolean) canRegetDataMap.get(historyDataType.getKey());
			if (tempBool == null)
				canReget = false;
			else
				canReget = tempBool.booleanValue();
		} else {
			canReget = false;
		}
		return canReget;
	}

	private int getRegetDataTime(HistoryDataType historyDataType) {
		Integer regetTime = (Integer) regetTimeMap.get(historyDataType.getKey());
		return regetTime == null ? 0 : regetTime.intValue();
	}

	@Override
	public HistoryData[] regetHistoryData(HistoryDataType type, long what, long to) {
		try {
			// The key is marked busy and its count bumped before the fetch; the finally clears the
			// flag even when the fetch throws.
			regetDataStatusMap.put(type.getKey(), true);
			regetTimeMap.put(type.getKey(), this.getRegetDataTime(type) + 1);
			HistoricData[] historicDatas = TradeFacade.getInstance().getHistoricDataForAccount(type.getInstrument(), type.getDataCycle(), what);
			int historicDataLength = historicDatas == null ? 0 : historicDatas.length;
			
			// A null or empty result turns off further re-fetches for this key until a later
			// successful getHistoryData turns them back on.
			if (historicDatas == null || historicDatas.length == 0) {
				canRegetDataMap.put(type.getKey(), false);
				return null;
			}

			ArrayList cycleDataArrayList = new ArrayList(historicDatas.length);
			HistoricData historicData = null;
			CycleData cycleData = null;
			for (int i = 0; i < historicDatas.length; i++) {
				historicData = historicDatas[i];
				cycleData = new CycleData(type.getInstrument(), historicData.getDataTime(), historicData.getQuoteDay(), 0.0);
				cycleData.setClosePrice((float) historicData.getClosePrice());
				cycleData.setVolume((float) historicData.getVolume());
				cycleData.setHighPrice((float) historicData.getHighPrice());
				cycleData.setLowPrice((float) historicData.getLowPrice());
				cycleData.setOpenPrice((float) historicData.getOpenPrice());
				cycleData.setClosePrice((float) historicData.getClosePrice());
				cycleDataArrayList.add(cycleData);
			}
			CycleData[] historyDataArray = (CycleData[]) cycleDataArrayList.toArray(new CycleData[0]);
			return historyDataArray;
			
		} finally {
			regetDataStatusMap.put(type.getKey(), false);
		}
	}
}
