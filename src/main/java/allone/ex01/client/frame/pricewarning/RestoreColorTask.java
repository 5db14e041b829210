/*
 * Ends the flash by putting back the label colours stored in the FlashLabelThread and refreshing
 * the warning's table row.
 */
package allone.ex01.client.frame.pricewarning;

class RestoreColorTask implements Runnable {
	final FlashLabelThread thread;

	RestoreColorTask(FlashLabelThread thread1) {
		thread = thread1;
	}

	public void run() {
		thread.label.setForeground(thread.foreground);
		thread.label.setBackground(thread.background);
		thread.panel.priceWarningTableModel.updatePriceWarning(thread.warning.getGuid());
	}
}
