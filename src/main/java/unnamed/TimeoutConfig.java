/*
 * Mutable holder for session and request timeouts, heartbeat interval, a base data number and the
 * session sort mode. SessionContainer keeps it, and SessionComparator2 reads the sort mode on each
 * comparison.
 */
package unnamed;

public class TimeoutConfig {
	public static final int SORT_BY_NAME = 1;

	public static final int SORT_BY_ORDER = 2;

	private long sessionTimeout = 30000;

	private long requestTimeout = 10000;

	private long heartbeatInterval = 5000;

	private long dataNoBase = 0;

	/**
	 * SORT_BY_NAME sorts sessions by ping delay; any other value, not only SORT_BY_ORDER, sorts by
	 * descending order.
	 */
	private int sortMode = SORT_BY_NAME;

	public long getHeartbeatInterval() {
		return heartbeatInterval;
	}

	public void setHeartbeatInterval(long heartbeatInterval) {
		this.heartbeatInterval = heartbeatInterval;
	}

	public long getSessionTimeout() {
		return sessionTimeout;
	}

	public void setSessionTimeout(long sessionTimeout) {
		this.sessionTimeout = sessionTimeout;
	}

	public long getRequestTimeout() {
		return requestTimeout;
	}

	public void setRequestTimeout(long requestTimeout) {
		this.requestTimeout = requestTimeout;
	}

	public long getDataNoBase() {
		return dataNoBase;
	}

	public void setDataNoBase(long dataNoBase) {
		this.dataNoBase = dataNoBase;
	}

	public int getSortMode() {
		return sortMode;
	}

	public void setSortMode(int sortMode) {
		this.sortMode = sortMode;
	}
}
