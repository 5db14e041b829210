package allone.ex01.client.dialog;

/**
 * Clears the dialog when it is closed, and renews the quote subscription whenever the window comes or goes, so the instrument shown is quoted.
 */
class InstrumentInfoDialogWindowListener extends QuoteDialogWindowListener {
	final InstrumentInfoDialog dialog;

	InstrumentInfoDialogWindowListener(InstrumentInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	void resetStatus() {
		dialog.resetStatus();
	}
}
