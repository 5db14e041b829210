/*
 * Worker loop that calls AccountInitChecker.checkAccount until the owner is stopped, waiting on
 * the owner's wakeLock for at most sixty seconds between passes.
 */
package allone.ex01.client.util;

class AccountCheckThread extends Thread {

	final AccountInitChecker owner;

    AccountCheckThread(AccountInitChecker owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
        while (!owner.stopped) {
            // Idle until woken up or the periodic timeout passes
            if (!owner.sleepRequested) {
                synchronized (owner.wakeLock) {
                    try {
                        owner.wakeLock.wait(60000L);
                    } catch (Exception e) {
                    }
                }
            }
            // Give the pending trade return a moment before checking
            if (owner.sleepRequested) {
                try {
                    Thread.sleep(3000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (owner.stopped) {
                return;
            }
            // On a false result sleepRequested stays set, so the next pass skips the wait and
            // retries after only the three-second pause.
            if (owner.checkAccount()) {
                owner.sleepRequested = false;
            }
        }
	}

}
