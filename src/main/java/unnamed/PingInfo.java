package unnamed;

/**
 * Data of the NAME_PING station event: one ping of the quote connection, its request id, the
 * time it was sent and the measured latency.
 */
public class PingInfo {

	private final long requestId;

	private final long sentTime;

	private final double latency;

	public PingInfo(long requestId, long sentTime, double latency) {
		this.requestId = requestId;
		this.sentTime = sentTime;
		this.latency = latency;
	}
}
