/*
 * One-shot latch: await blocks until release or the timeout and returns the elapsed milliseconds,
 * or -1 on timeout or interruption. Once released, every later await returns at once.
 */
package unnamed;

public class TimedLatch {

	private String name;
	private long startTime = System.currentTimeMillis();
	private boolean released = false;
	private boolean interrupted = false;

	public TimedLatch(String name) {
		released = false;
		this.name = name;
	}

	public synchronized long await(long milis) {
		startTime = System.currentTimeMillis();
		try {
			if (!released) {
				// This flag is set before waiting and cleared only by doRelease, so if it is still
				// true after the wait, the timeout passed. A milis of 0 or less waits with no
				// limit.
				interrupted = true;
				if (milis <= 0)
					wait();
				else
					wait(milis);
			}

		} catch (Exception ex) {
			if (ex instanceof InterruptedException)
				Thread.currentThread().interrupt();
			return -1;
		}
		if (interrupted)
			return -1;
		else
			return System.currentTimeMillis() - startTime;
	}

	public synchronized void release() {
		doRelease();
	}

	private synchronized void doRelease() {
		released = true;
		interrupted = false;
		notifyAll();
	}

	public String getName() {
		return name;
	}
}
