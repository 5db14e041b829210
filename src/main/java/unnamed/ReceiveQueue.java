/*
 * A single consumer thread. enqueue adds at the head and run takes from the tail, so items reach
 * the message handler in arrival order. Handler exceptions are swallowed, so one bad item does not
 * stop the loop. When the queue is empty, the thread waits up to five seconds or until notified.
 */
package unnamed;

import java.util.LinkedList;

public class ReceiveQueue extends Thread {
	private ConnectionManager2 connection;
	private boolean stopped = false;
	private LinkedList queue = new LinkedList();

	public ReceiveQueue(ConnectionManager2 connection) {
		this.connection = connection;
	}

	public void enqueue(Object data) {
		synchronized (queue) {
			queue.addFirst(data);
			queue.notifyAll();
		}
	}

	public void run() {
		while (!stopped) {
			Object p = null;
			synchronized (queue) {
				if (!queue.isEmpty()) {
					p = queue.removeLast();
				}
			}
			if (p != null) {
				try {
					connection.getMessageHandler().accept(p);
				} catch (Exception e) {
				}
				continue;
			}
			synchronized (queue) {
				try {
					if (queue.isEmpty()) {
						queue.wait(5000);
					}
				} catch (Exception e) {
				}
			}
		}
	}

	public void destroy() {
		stopped = true;
		interrupt();
	}

	public int getQueueSize() {
		return queue.size();
	}
}
