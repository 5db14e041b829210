/*
 * Runnable that passes its stored instrument name to the panel's removeInstrument method when run.
 */
package allone.ex01.client.frame.price;

class SelectInstrumentTask implements Runnable {
	
	final String instrument;
	final PricePairsPanel panel;
	
	SelectInstrumentTask(PricePairsPanel panel, String instrument) {
		this.panel = panel;
		this.instrument = instrument;
	}

	@Override
	public void
			run() {
		panel.removeInstrument(this.instrument);
	}

}
