package jedi.v7.trade.service.doc.instrument;

import jedi.v7.comm.datastruct.DB.Instrument;

/**
 * The state of an instrument as loaded: it is ok while the instrument is alive and tradeable.
 */
public class InstrumentStatus {
	private boolean ok;

	public InstrumentStatus(Instrument inst) {
		this.ok = inst.getIsDead() != 1 && inst.getTradeable() == 1;
	}

	public boolean isOk() {
		return ok;
	}
}
