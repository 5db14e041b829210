/*
 * Runnable passed to SwingUtilities.invokeLater that writes a finished check's message into the
 * register panel's result label on the event dispatch thread.
 */
package allone.ex01.client.frame.login;

class CheckAeidResultUpdater implements Runnable {

	final String text;
	final CheckAeidThread owner;

	CheckAeidResultUpdater(final CheckAeidThread thread, final String text1) {
		this.owner = thread;
		this.text = text1;
	}

	public void run() {
		this.owner.checkAeidListener.registerPanelRef.checkAeidResultLabel
				.setText(this.text);
	}

}
