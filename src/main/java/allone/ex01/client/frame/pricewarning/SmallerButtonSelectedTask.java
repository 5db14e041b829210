/*
 * When the smaller button is selected, sets compare way 2, which the prompt shows as "<", and
 * refreshes the price field.
 */
package allone.ex01.client.frame.pricewarning;

class SmallerButtonSelectedTask implements Runnable {
	final SmallerButtonChangeListener listener;

	SmallerButtonSelectedTask(SmallerButtonChangeListener smallerButtonChangeListener) {
		listener = smallerButtonChangeListener;
	}

	public void run() {
		if (listener.panel.smallerButton.isSelected()) {
			listener.panel.compareWay = 2;
			listener.panel.resetPriceField();
		}
	}
}
