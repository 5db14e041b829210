/*
 * Only when the bigger button ends up selected, sets the panel's compare way to 1 (shown as ">" in
 * the prompt) and refreshes the price field.
 */
package allone.ex01.client.frame.pricewarning;

class BiggerButtonSelectedTask implements Runnable {
	final BiggerButtonChangeListener listener;

	BiggerButtonSelectedTask(BiggerButtonChangeListener biggerButtonChangeListener) {
		listener = biggerButtonChangeListener;
	}

	public void run() {
		if (listener.panel.biggerButton.isSelected()) {
			listener.panel.compareWay = 1;
			listener.panel.resetPriceField();
		}
	}
}
