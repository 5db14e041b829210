/*
 * Paired with the repeat first-colour step: switches the label to the second flash foreground and
 * background, then refreshes the warning's row in the table model.
 */
package allone.ex01.client.frame.pricewarning;

import allone.ex01.client.config.ClientColor;

class FlashSecondColorRepeatTask implements Runnable {
	final FlashLabelThread thread;

	FlashSecondColorRepeatTask(FlashLabelThread thread1) {
		thread = thread1;
	}

	public void run() {
		thread.label
				.setForeground(ClientColor.Color_PriceWarning_Flash2_fg);
		thread.label
				.setBackground(ClientColor.Color_PriceWarning_Flash2_bg);
		thread.panel.priceWarningTableModel.updatePriceWarning(thread.warning.getGuid());
	}
}
