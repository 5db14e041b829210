/*
 * Runnable that passes its stored instrument name to the panel's addInstrument method when run.
 */
package allone.ex01.client.frame.price;

class RemoveInstrumentTask implements Runnable {
	
	final String instrument;
	final PricePairsPanel panel;
	
	RemoveInstrumentTask(PricePairsPanel panel, String instrument) {
		this.panel = panel;
		this.instrument = instrument;
	}

	@Override
	public void
			run() {
		panel.addInstrument(this.instrument);
	}

}
