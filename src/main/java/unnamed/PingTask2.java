/*
 * Runs the container's ping loop on its own thread.
 */
package unnamed;

class PingTask2 implements Runnable {
	SessionContainer container;
	PingTask2(SessionContainer con) {
		this.container=con;
	}
	public void run() {
		container.pingLoop();
	}
}
