package allone.ex01.client.dialog;

/**
 * Clears the dialog's panels when it is closed, and renews the quote subscription whenever the window comes or goes, so the instrument shown is quoted.
 */
class EditMktOrderDialogWindowListener extends QuoteDialogWindowListener {
	final EditMktOrderDialog dialog;

	EditMktOrderDialogWindowListener(EditMktOrderDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	void resetStatus() {
		dialog.resetStatus();
	}
}
