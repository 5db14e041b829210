package unnamed;

/**
 * Receives the result of probing one server.
 */
interface LatencyTester {
	void onResult(ServerEntry item, PingResult result);
}
