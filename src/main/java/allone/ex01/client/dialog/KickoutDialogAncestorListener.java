package allone.ex01.client.dialog;

import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Once the kick-out notice is shown, counts down on its label and closes it when the time is up.
 */
class KickoutDialogAncestorListener implements AncestorListener {
	/** Seconds before the notice closes by itself. */
	static final int COUNT_TIME = 10;

	final KickoutDialog dialog;
	private boolean started = false;

	KickoutDialogAncestorListener(KickoutDialog dialog) {
		this.dialog = dialog;
	}

	public void ancestorAdded(AncestorEvent event) {
		// The panel may be added more than once; one countdown is enough.
		if (started)
			return;
		started = true;
		Thread counter = new Thread("KickoutCountDown") {
			public void run() {
				for (int i = COUNT_TIME; i >= 0; i--) {
					final String text = String.valueOf(i);
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							dialog.timeCountLabel.setText(text);
						}
					});
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						return;
					}
				}
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						dialog.dispose();
					}
				});
			}
		};
		counter.setDaemon(true);
		counter.start();
	}

	public void ancestorMoved(AncestorEvent event) {
	}

	public void ancestorRemoved(AncestorEvent event) {
	}
}
