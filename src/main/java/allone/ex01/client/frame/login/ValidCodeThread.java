/*
 * Refreshes the register panel's valid code on a background thread and always re-enables the
 * update button afterwards, even when refreshValidCode throws.
 */
package allone.ex01.client.frame.login;

class ValidCodeThread extends Thread {

	final ValidCodeButtonListener validCodeButtonListener;

	ValidCodeThread(final ValidCodeButtonListener validCodeButtonListener1) {
		this.validCodeButtonListener = validCodeButtonListener1;
	}

	public void run() {
		try {
			this.validCodeButtonListener.registerPanelRef.refreshValidCode();
		} finally {
			this.validCodeButtonListener.registerPanelRef.updateValidCodeBtn
					.setEnabled(true);
		}
	}

}
