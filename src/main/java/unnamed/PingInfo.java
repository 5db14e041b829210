package unnamed;

/**
 * Data of the NAME_PING station event: the ping delay of the connection, the number of pings sent
 * and the rate of pings lost.
 */
public class PingInfo {

	private final long pingDelay;

	private final long pingCount;

	private final double pingLossRate;

	public PingInfo(long pingDelay, long pingCount, double pingLossRate) {
		this.pingDelay = pingDelay;
		this.pingCount = pingCount;
		this.pingLossRate = pingLossRate;
	}

	public long getPingDelay() {
		return pingDelay;
	}

	public long getPingCount() {
		return pingCount;
	}

	public double getPingLossRate() {
		return pingLossRate;
	}
}
