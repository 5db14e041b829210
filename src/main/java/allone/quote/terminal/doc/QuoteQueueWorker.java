/*
 * Queues quotes in arrival order, and a background loop takes the whole queue at once and
 * publishes each quote through QuotePublisher.
 */
package allone.quote.terminal.doc;

import java.util.ArrayList;

import jedi.v7.quote.common.QuoteData;

import unnamed.QuotePublisher;
import unnamed.QuoteGateway2;

public class QuoteQueueWorker extends Thread {
	private static QuoteQueueWorker instance = null;
	
	private Object lock = new Object();
	private ArrayList queue = new ArrayList(); // QuoteData
	
	/**
	 * getInstance returns null until this constructor has run.
	 */
	QuoteQueueWorker(){
		instance = this;
	}
	
	public static QuoteQueueWorker getInstance(){
		return instance;
	}

	public void enqueue(QuoteData quote){
		synchronized(lock){
			queue.add(quote);
			
			// Wakes a run loop waiting on the empty queue, so publishing starts without the wait
			// of up to 5 seconds.
			lock.notifyAll();
		}
	}
	
	@Override
	public void run(){
		while(!QuoteGateway2.isStopped()){
			QuoteData[] quotes = null;
			
			synchronized(lock){
				if(!queue.isEmpty()){
					quotes = (QuoteData[])queue.toArray(new QuoteData[0]);
					queue.clear();
				}
			}

			if(quotes != null){
				try{
					for(int i=0; i<quotes.length; i++){
						QuotePublisher.getInstance().publishQuote(quotes[i]);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}else{
				synchronized(lock){
					try{
						if(queue.isEmpty()){
							lock.wait(5000);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	public void destroy(){
		try{
			interrupt();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
