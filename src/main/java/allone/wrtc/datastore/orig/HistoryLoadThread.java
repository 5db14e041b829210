/*
 * Runs one requireHistoryData request for a single data type on its own thread. Any exception is
 * printed, and then the thread ends.
 */
package allone.wrtc.datastore.orig;

import allone.wrtc.datastore.comm.HistoryDataType;

class HistoryLoadThread extends Thread{
		final HistoryDataStore historyDataStore;
		private final HistoryDataType dataType;

		HistoryLoadThread(final HistoryDataStore historyDataStore,final HistoryDataType historyDataType){
			super();
			this.historyDataStore = historyDataStore;
			dataType = historyDataType;
		}

		@Override
		public void run(){
			try {
				this.historyDataStore.requireHistoryData(dataType);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
