/*
 * Callbacks for an instrument being added, removed or replaced; a replacement passes both the old
 * and the new instance.
 */
package allone.wrtc.datastore.comm;

import java.util.EventListener;

public interface InstrumentListener extends EventListener, QuoteInterface {
	public void instrumentAdded(Instrument instrument);

	public void instrumentRemoved(Instrument instrument);

	public void instrumentChanged(Instrument oldInstrument, Instrument newInstrument);
}
