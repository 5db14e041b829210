package unnamed;

/**
 * Callbacks are keyed by an int request_id. STATE_NONE is -1, STATE_IDLE is 0 and STATE_ACTIVE is
 * 1.
 */
public interface StatusListener {
	public static final int STATE_IDLE = 0;
	public static final int STATE_ACTIVE = 1;
	public static final int STATE_NONE = -1;
	
	void onQueued(int request_id);

	void onRejected(int request_id);

	void onPending(int request_id);

	void onExpired(int request_id);

	void onFilled(int request_id);

	void onKilled(int request_id);

	void onHeld(int request_id);

	void onGranted(int request_id);

	void onCancelled(int request_id);

	void onBlocked(int request_id);

	void onLocked(int request_id);

	void onNotified(int request_id);

	void onOpened(int request_id);

	void onDisabled(int request_id);

	void onAccepted(int request_id);

	void onIdle(int request_id);

	void onMatched(int request_id);

	void onJoined(int request_id);
}
