/*
 * Runnable that probes one server entry's host and port through a proxy, then hands the entry and
 * its result to a latency tester.
 */
package unnamed;

import java.net.Proxy;

class ProbeTask implements Runnable {

	ServerEntry item;

	LatencyTester callback;

	Proxy proxy;

	ProbeTask(ServerEntry item, Proxy proxy, LatencyTester callback) {
		this.item = item;
		this.proxy = proxy;
		this.callback = callback;
		// Latency is set to Long.MAX_VALUE when the task is built, before any probe runs.
		item.setLatency(Long.MAX_VALUE);
	}

	@Override
	public void run() {
		PingResult rs = ServerProbe.probe(item.getHost(), item.getPort(),
				proxy);
		callback.onResult(item, rs);
	}
}
