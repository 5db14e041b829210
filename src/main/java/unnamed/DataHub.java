/*
 * Keeps client pushes and client requests apart. receive drops each pack that isNewer rejects and
 * queues the rest for one daemon thread, which writes them to the server store in arrival order.
 * submit runs each request's store lookup on a pool and queues the reply, tagged with the
 * request's uuid, on the sender's session. close ends both the writer loop and the pool.
 */
package unnamed;

import allone.util.net.multi.comm.data.DataPack;
import allone.util.net.multi.comm.data.IPOPData;

import java.util.LinkedList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The server side of Dispatcher: data the clients push goes, newest of each key only and in
 * order, to the server's store (set); the clients' requests are answered from it (get) on a
 * pool, each under the name of the client that sent it.
 */
public class DataHub {
	private ServerCore server;
	private SequenceChecker deduplicator = new SequenceChecker();
	private LinkedList queue = new LinkedList();
	private boolean stopped = false;
	/**
	 * The pool has 5 core threads and room for 3 waiting tasks; further tasks start new threads up
	 * to 600, and past that CallerRunsPolicy runs the request on the submitting thread.
	 */
	private ThreadPoolExecutor pool = new ThreadPoolExecutor(5, 600, 10000, TimeUnit.MILLISECONDS,
			new ArrayBlockingQueue(3), new ThreadPoolExecutor.CallerRunsPolicy());

	public DataHub(ServerCore server) {
		this.server = server;
		Thread t = new Thread("DataHub_receive") {
			public void run() {
				receiveLoop();
			}
		};
		t.setDaemon(true);
		t.start();
	}

	public void receive(String sessionName, String sessionId, DataPack pack) {
		synchronized (deduplicator) {
			// The key joins the session name and the pack key, so two clients pushing the same key
			// are filtered apart.
			if (!deduplicator.isNewer(sessionName + "|" + pack.getKey(), pack.getDataNo())) {
				return;
			}
		}
		synchronized (queue) {
			queue.addFirst(new Object[] {sessionName, pack.getData()});
			queue.notifyAll();
		}
	}

	public void submit(final String sessionName, final ClientSession2 session, final IPOPData request) {
		pool.execute(new Runnable() {
			public void run() {
				try {
					Object res = server.getStore().get(sessionName, request.getData());
					session.enqueue(IPOPData.newOP(request.getUuid(), res));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void close() {
		stopped = true;
		synchronized (queue) {
			queue.notifyAll();
		}
		pool.shutdown();
	}

	public int queueSize() {
		return queue.size();
	}

	public int maxPoolSize() {
		return pool.getMaximumPoolSize();
	}

	public int activeCount() {
		return pool.getActiveCount();
	}

	void receiveLoop() {
		while (!stopped) {
			Object[] item = null;
			synchronized (queue) {
				if (queue.isEmpty()) {
					try {
						// The timed wait lets the loop notice stopped within 5 seconds even if no
						// notify comes.
						queue.wait(5000);
					} catch (InterruptedException e) {
					}
					continue;
				}
				item = (Object[]) queue.removeLast();
			}
			try {
				server.getStore().set((String) item[0], item[1]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
