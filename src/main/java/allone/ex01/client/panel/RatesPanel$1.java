package allone.ex01.client.panel;

/**
 * A top control panel whose title-bar label is fixed to "RateLabel" in place of the Lang default.
 * It keeps the content panel that owns it.
 */
class RatesPanel$1 extends TopControlPanel {

	RatesPanel$1(RatesContentPanel arg0) {
			super();
			this.outer=arg0;
	}

	@Override
	public String getTitleBarLabel() {
		return "RateLabel";
	}

	final RatesContentPanel outer;
}
