/*
 * Second-colour step of the opening flash stage: applies the second flash colours to the label and
 * fires a row update for the warning.
 */
package allone.ex01.client.frame.pricewarning;

import allone.ex01.client.config.ClientColor;

class FlashSecondColorTask implements Runnable {
	final FlashLabelThread thread;

	FlashSecondColorTask(FlashLabelThread thread1) {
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
