/*
 * Collects quotes from enqueue, and a background loop writes them to the database in batches
 * through QuoteDataDao, sleeping two seconds when nothing is pending.
 */
package allone.quote.terminal.doc;

import java.util.HashMap;

import jedi.v7.quote.common.QuoteData;

import unnamed.QuoteDataDao;
import unnamed.QuoteGateway2;

public class QuoteBatchSender extends Thread {
	private static QuoteBatchSender instance = new QuoteBatchSender();

	private Object lock = new Object();
	/**
	 * Keyed by instrument, so between two writes only the latest quote per instrument is kept.
	 */
	private HashMap pending = new HashMap(); // String(instrument) => QuoteData

	QuoteBatchSender(){
	}

	public static QuoteBatchSender getInstance(){
		return instance;
	}
	
	public void enqueue(QuoteData quote){
		synchronized(lock){
			pending.put(quote.getInstrument(), quote);
		}
	}

	@Override
	public void run() {
		while(!QuoteGateway2.isStopped()){
			QuoteData[] quotes = null;
			
			synchronized(lock){
				if(!pending.isEmpty()){
					// The snapshot is taken and the map cleared under the lock, while the database
					// write happens outside it, so enqueue does not wait on the write.
					quotes = (QuoteData[])pending.values().toArray(new QuoteData[0]);
					pending.clear();
				}
			}
			
			if(quotes != null){
				try{
					QuoteDataDao dao = (QuoteDataDao)QuoteGateway2.getDb().getDao(QuoteDataDao.class);
					dao.insertAll(quotes);
				}catch(Exception e){
					e.printStackTrace();
				}
			}else{
				try{
					sleep(2000);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}

	public void destroy() {
		try{
			interrupt();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
