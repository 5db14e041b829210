package unnamed;

/**
 * One server of the login server list (config/login.obj): name, host and port, and the latency
 * measured by the last probe.
 */
public class ServerEntry extends ServerInfo {

	private long latency = Long.MAX_VALUE;

	public long getLatency() {
		return latency;
	}

	public void setLatency(long latency) {
		this.latency = latency;
	}
}
