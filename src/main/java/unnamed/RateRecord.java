/*
 * Tracks one key's request times for SessionRateLimiter, which supplies maxNum, timeGap and
 * lockGap. tryAcquire puts the call time at the front of history, trims the list, and then checks
 * the lock before the rate limit. isIdle tells the limiter when the record can be evicted.
 */
package unnamed;

import java.util.LinkedList;

public class RateRecord {

	private SessionRateLimiter limiter = null;

	private String key;

	/**
	 * Holds timestamps with the newest first, keeping at most maxNum+1 entries after each trim.
	 */
	private LinkedList history = new LinkedList();

	private long lockedAt = 0L;

	private long lastAccessTime = 0L;

	public RateRecord(String key, SessionRateLimiter limiter) {
		this.key = key;
		this.limiter = limiter;
		this.lastAccessTime = System.currentTimeMillis();
	}

	public String getKey() {
		return key;
	}

	public int tryAcquire() {
		long now = System.currentTimeMillis();
		lastAccessTime = now;
		synchronized (history) {
			history.addFirst(new Long(now));
		}
		trimHistory();

		// lockedAt starts at 0, so the first call is never locked. Each call inside the lock
		// window resets lockedAt, so repeated calls keep extending the lock.
		if (now - lockedAt < limiter.getLockGap()) {
			lockedAt = now;
			return SessionRateLimiter.RESULT_LOCKED;
		} else if (exceedsLimit(now)) {
			lockedAt = now;
			return SessionRateLimiter.RESULT_TOO_FREQUENT;
		} else
			return SessionRateLimiter.RESULT_OK;
	}

	public boolean isIdle() {
		long now = System.currentTimeMillis();
		// With the defaults of lockGap 10000 and timeGap 5000, a record becomes idle after 30000
		// ms without a call.
		if (now - lastAccessTime > 3 * Math.max(limiter.getLockGap(), limiter.getTimeGap()))
			return true;
		else
			return false;
	}

	private void trimHistory() {
		synchronized (history) {
			for (int i = history.size() - 1; i > limiter.getMaxNum(); i--)
				history.remove(i);
		}
	}

	/**
	 * Counts the leading entries younger than timeGap. With maxNum 2 and timeGap 5000, a third
	 * call within 5 s gives ct 3 and returns true.
	 */
	private boolean exceedsLimit(long now) {
		int maxNum = limiter.getMaxNum();
		long timeGap = limiter.getTimeGap();
		int ct = 0;
		synchronized (history) {
			for (int i = 0; i < history.size(); i++) {
				if (i > maxNum)
					break;
				if (now - ((Long) history.get(i)).longValue() < timeGap)
					ct++;
				else
					break;
			}
			if (ct > maxNum)
				return true;
			else
				return false;
		}
	}

	public String toString() {
		long now = System.currentTimeMillis();
		StringBuffer sb = new StringBuffer();
		sb.append("----------------------------------------\r\n");
		sb.append("Symble=" + key);
		sb.append("\r\n");
		sb.append("last time gap=" + (now - lastAccessTime));
		sb.append("\r\n");
		sb.append("lock time gap=" + (now - lockedAt));
		sb.append("\r\n");
		sb.append("check history:" + history.size());
		sb.append("\r\n");
		for (int i = 0; i < history.size(); i++) {
			long valu = ((Long) history.get(i)).longValue();
			sb.append(i + ":" + (now - valu) + " , ");
		}
		sb.append("\r\n");
		sb.append("----------------------------------------\r\n");
		return sb.toString();
	}
}
