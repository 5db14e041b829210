/*
 * Repeat first-colour step of the flash: sets the label to the first flash foreground and
 * background, then refreshes the table row that holds the same warning.
 */
package allone.ex01.client.frame.pricewarning;

import allone.ex01.client.config.ClientColor;

class FlashFirstColorRepeatTask implements Runnable {
	final FlashLabelThread thread;

	FlashFirstColorRepeatTask(FlashLabelThread thread1) {
		thread = thread1;
	}

	public void run() {
		thread.label
				.setForeground(ClientColor.Color_PriceWarning_Flash1_fg);
		thread.label
				.setBackground(ClientColor.Color_PriceWarning_Flash1_bg);
		thread.panel.priceWarningTableModel.updatePriceWarning(thread.warning.getGuid());
	}
}
