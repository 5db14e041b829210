/*
 * Routes incoming traffic. DataPacks that pass SequenceChecker.isNewer go to a ReceiveQueue thread
 * that hands them to the message handler, and requests go to a TradeExecutor pool that builds
 * replies. The constructor creates both and starts the queue thread; shutdown stops both.
 */
package unnamed;

import allone.util.net.multi.comm.data.DataPack;
import allone.util.net.multi.comm.data.IPOPData;

public class Dispatcher{
	private ConnectionManager2 connection;
	private SequenceChecker deduplicator = new SequenceChecker();
	private ReceiveQueue incomingQueue;
	private TradeExecutor tradeExecutor;

	public Dispatcher(ConnectionManager2 connection) {
		this.connection = connection;
		incomingQueue = new ReceiveQueue(connection);
		tradeExecutor = new TradeExecutor(connection);
		incomingQueue.start();
	}

	public void shutdown() {
		incomingQueue.destroy();
		tradeExecutor.shutdown();
	}

	public void submitReply(Session2 session, IPOPData data) {
		tradeExecutor.submit(session, data);
	}

	/**
	 * connectionId is not consulted; packs are filtered only by their own key and data number.
	 */
	public void handleDataPack(String connectionId, DataPack p) {
		if (deduplicator.isNewer(p.getKey(), p.getDataNo())) {
			incomingQueue.enqueue(p.getData());
		}
	}

	public int getWaitingDataSize() {
		if(incomingQueue!=null){
			return incomingQueue.getQueueSize();
		}
		return -1;
	}

	public int getMaxTradeThread() {
		if(tradeExecutor!=null){
			return tradeExecutor.getMaxPoolSize();
		}
		return -1;
	}
	
	public int getActiveTradeThread(){
		if(tradeExecutor!=null){
			return tradeExecutor.getActiveCount();
		}
		return -1;
	}
}
