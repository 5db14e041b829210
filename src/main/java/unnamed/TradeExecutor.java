/*
 * Runs each request as a TradeTask on 5 core and up to 600 threads with a 3-slot queue. Threads
 * past the fifth start only when the queue is full. Beyond that, CallerRunsPolicy runs the task on
 * the submitting thread, and after shutdown rejected tasks are discarded.
 */
package unnamed;

import allone.util.net.multi.comm.data.IPOPData;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TradeExecutor {
	private ConnectionManager2 connection;
	private ThreadPoolExecutor pool;

	public TradeExecutor(ConnectionManager2 connection) {
		this.connection = connection;
		pool = new ThreadPoolExecutor(5, 600, 10000, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(3), new ThreadPoolExecutor.CallerRunsPolicy());
	}

	public void submit(Session2 session, IPOPData data) {
		pool.execute(new TradeTask(connection, session, data));
	}

	public void shutdown() {
		pool.shutdown();
	}

	public int getMaxPoolSize() {
		if(pool!=null){
			return pool.getMaximumPoolSize();
		}
		return -1;
	}

	public int getActiveCount() {
		if(pool!=null){
			return pool.getActiveCount();
		}
		return -1;
	}
}
