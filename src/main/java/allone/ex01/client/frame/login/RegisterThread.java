/*
 * Runs the register panel's register call off the event thread; the finally block re-enables the
 * commit controls even if register throws.
 */
package allone.ex01.client.frame.login;

class RegisterThread extends Thread {

	final RegisterCommitListener registerCommitListenerRef;

	RegisterThread(final RegisterCommitListener commitListener) {
		this.registerCommitListenerRef = commitListener;
	}

	public void run() {
		try {
			this.registerCommitListenerRef.registerPanelRef.register();
		} finally {
			this.registerCommitListenerRef.registerPanelRef
					.enableCommitComponent(true);
		}
	}

}
