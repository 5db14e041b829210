/*
 * Thread that runs the owning SessionCache's expiry loop until that cache is stopped.
 */
package unnamed;

class CacheCleaner extends Thread {

	final SessionCache owner;

	CacheCleaner(SessionCache owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.expireLoop();
	}
}
