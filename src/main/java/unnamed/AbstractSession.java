/*
 * Two threads serve each session: the read thread answers and times pings and passes any other
 * object to handleData, and the write thread sends what enqueue queued, oldest first. The sendList
 * lock guards the queue and the destroyed flag; once close sets that flag, both loops and enqueue
 * stop.
 */
package unnamed;

import allone.util.net.multi.comm.data.PingRequest;
import allone.util.net.multi.comm.data.PingResponse;
import allone.util.net.multi.monitor.struct.Monitor_Session_Info;

import java.util.LinkedList;
import java.util.UUID;

/**
 * One logged-in connection of the multi-server network, with its own read and write threads.
 * Pings are answered and timed here; everything else goes to handleData. A session that fails to
 * read or write, or reads nothing for the session timeout, closes.
 */
public abstract class AbstractSession {

	protected String sessionId = UUID.randomUUID().toString();

	private Connection2 connection;
	private TimeoutConfig config;
	private LinkedList sendList = new LinkedList();
	private boolean destroyed = false;

	private long beginTime = System.currentTimeMillis();
	/**
	 * Starts at the creation time, so a session that has read nothing yet still counts as alive
	 * for one session timeout.
	 */
	private long lastReadTime = beginTime;
	private long lastSendTime;
	private long lastPingTime;
	private long pingDelay;

	public AbstractSession(Connection2 connection, TimeoutConfig config) {
		this.connection = connection;
		this.config = config;
	}

	/**
	 * Starts reading and writing; called once the subclass is set up, so its handlers can run.
	 */
	public void start() {
		new Thread(new Runnable() {
			public void run() {
				readLoop();
			}
		}, "Session_read_" + sessionId).start();
		new Thread(new Runnable() {
			public void run() {
				writeLoop();
			}
		}, "Session_write_" + sessionId).start();
	}

	protected abstract void handleData(Object data);

	protected abstract void onClose();

	protected abstract String getID();

	protected abstract String getHostName();

	public String getSessionId() {
		return sessionId;
	}

	public void enqueue(Object data) {
		if (destroyed)
			return;
		synchronized (sendList) {
			// Adding at the front while writeLoop takes from the back keeps first-in, first-out
			// order.
			sendList.addFirst(data);
			sendList.notifyAll();
		}
	}

	public boolean isAlive() {
		// With a 60000 ms timeout, a last read 45 s ago counts as alive and one 61 s ago does not.
		return !destroyed && System.currentTimeMillis() - lastReadTime < config.getSessionTimeout();
	}

	/**
	 * The round trip of the last answered ping, in ms.
	 */
	public long getPingDelay() {
		return pingDelay;
	}

	public void close() {
		synchronized (sendList) {
			// The check and set under the lock make close run once even when both threads fail
			// together; notifyAll wakes a waiting writer so it sees the flag.
			if (destroyed)
				return;
			destroyed = true;
			sendList.clear();
			sendList.notifyAll();
		}
		connection.close();
		onClose();
	}

	void readLoop() {
		while (!destroyed) {
			try {
				Object data = connection.read();
				lastReadTime = System.currentTimeMillis();
				if (data instanceof PingRequest) {
					PingRequest ping = (PingRequest) data;
					// A peer's ping is answered through the send queue with the time from the
					// ping's begin time to its arrival here.
					enqueue(new PingResponse(ping, lastReadTime - ping.getBeginTime()));
				} else if (data instanceof PingResponse) {
					pingDelay = lastReadTime - ((PingResponse) data).getBeginTime();
					lastPingTime = lastReadTime;
				} else {
					handleData(data);
				}
			} catch (Exception e) {
				close();
			}
		}
	}

	void writeLoop() {
		while (!destroyed) {
			Object data = null;
			synchronized (sendList) {
				if (sendList.isEmpty()) {
					try {
						// The timed wait returns at least every heartbeat interval, and continue
						// rechecks destroyed before the queue is looked at again.
						sendList.wait(config.getHeartbeatInterval());
					} catch (InterruptedException e) {
					}
					continue;
				}
				data = sendList.removeLast();
			}
			try {
				// The write happens outside the lock, so a slow write never blocks enqueue.
				connection.write(data);
				lastSendTime = System.currentTimeMillis();
			} catch (Exception e) {
				close();
			}
		}
	}

	public Monitor_Session_Info getMonitorInfo() {
		Monitor_Session_Info info = new Monitor_Session_Info();
		info.setID(getID());
		info.setHostName(getHostName());
		info.setSessionID(sessionId);
		info.setDestroy(destroyed);
		info.setLastReadTime(lastReadTime);
		info.setLastSendTime(lastSendTime);
		info.setSendListSize(sendList.size());
		info.setPing(pingDelay);
		info.setLastPingTime(lastPingTime);
		info.setBeginTime(beginTime);
		info.setMonitor_IO_dataSizeInfo(connection.getDataSizeInfo());
		return info;
	}
}
