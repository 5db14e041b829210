/*
 * Top control panel for RatesContentPanel whose title-bar label is a fixed literal instead of the
 * shared display text.
 */
package allone.ex01.client.panel;

class RatesTopControlPanel extends TopControlPanel {

	RatesTopControlPanel(RatesContentPanel contentPanel) {
			super();
			this.contentPanel=contentPanel;
	}

	@Override
	public String getTitleBarLabel() {
		return "RateLabel";
	}

	final RatesContentPanel contentPanel;
}
