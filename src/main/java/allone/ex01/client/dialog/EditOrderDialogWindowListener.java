package allone.ex01.client.dialog;

/**
 * Clears the dialog's panels when it is closed, and renews the quote subscription whenever the window comes or goes, so the instrument shown is quoted.
 */
class EditOrderDialogWindowListener extends QuoteDialogWindowListener {
	final EditOrderDialog dialog;

	EditOrderDialogWindowListener(EditOrderDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	void resetStatus() {
		dialog.resetStatus();
	}
}
