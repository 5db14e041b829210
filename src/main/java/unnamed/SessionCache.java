/*
 * Holds ResponseBuffer sessions by key, plus a separate table of expiry times per key. start
 * launches a CacheCleaner thread. Every 10 seconds until stop, that thread removes sessions older
 * than their own timeout. The expiry table is checked only when isValid is called.
 */
package unnamed;

import allone.QT.v01.DSTS.comm.ResponseBuffer;

import java.util.ArrayList;
import java.util.HashMap;

public class SessionCache {

	private HashMap expiries = new HashMap();

	private HashMap sessions = new HashMap();

	/**
	 * volatile so that the cleaner thread sees a stop call made from another thread.
	 */
	private volatile boolean stopped;


	public boolean start() {
		this.stopped = false;
		CacheCleaner cacheCleaner = new CacheCleaner(this);
		cacheCleaner.start();
		return true;
	}

	public void stop() {
		this.stopped = true;
	}

	public void put(ResponseBuffer session) {
		synchronized (this.sessions) {
			this.sessions.put(session.getKey(), session);
		}
	}

	public void remove(String key) {
		synchronized (this.sessions) {
			this.sessions.remove(key);
		}
	}

	public ResponseBuffer get(String key) {
		synchronized (this.sessions) {
			return (ResponseBuffer)this.sessions.get(key);
		}
	}

	public void setExpiry(String key, long ms) {
		// A duration of 1000 ms or less clears the key's expiry, so isValid then returns false.
		// For example, setExpiry(k, 5000) at time T makes k valid until T+5000.
		if (ms <= 1000L) {
			this.expiries.remove(key);
		}
		else {
			this.expiries.put(key,
					new Long(System.currentTimeMillis() + ms));
		}
	}

	public boolean isValid(String key) {
		if (!this.expiries.containsKey(key)) {
			return false;
		}
		Long value = (Long)this.expiries.get(key);
		if (System.currentTimeMillis() < value.longValue()) {
			return true;
		}
		// An expired entry is removed when it is read, so the expiry table shrinks only through
		// isValid and setExpiry.
		this.expiries.remove(key);
		return false;
	}

	final void expireLoop() {
		while (!this.stopped) {
			synchronized (this.sessions) {
				ArrayList<ResponseBuffer> list = new ArrayList(this.sessions
						.values());
				// The loop walks a copy, so removing from the map inside the loop does not disturb
				// the iteration.
				ResponseBuffer[] sessArr = list.toArray(new ResponseBuffer[0]);
				for (int i = 0; i < sessArr.length; i++) {
					ResponseBuffer sess = sessArr[i];
					// A session is kept while its age is at most its timeout. One created at 0
					// with a timeout of 30000 is removed on the first pass after 30000 ms.
					if (System.currentTimeMillis() - sess.getCreateTime() <= sess
							.getTimeoutMillis())
						continue;
					this.sessions.remove(sess.getKey());
				}
			}
			try {
				// The sleep runs outside the lock, so put and get are not blocked while the thread
				// waits. A stop takes effect within about 10 s.
				Thread.sleep(10000L);
			} catch (Exception e) {
			}
		}
	}
}
