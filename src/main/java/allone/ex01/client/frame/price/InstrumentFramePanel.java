/*
 * Base class for page frames that show instruments. A subclass takes a new instrument list through
 * switchToCommMkt and reports what it shows, as names, through getInstruments.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.panel.PageFramePanel;

import jedi.v7.comm.datastruct.DB.Instrument;

public abstract class InstrumentFramePanel extends PageFramePanel {
    public InstrumentFramePanel(DockPanel parent) {
        super(parent);
    }

    public abstract void switchToCommMkt(Instrument[] instruments);

    public abstract String[] getInstruments();

}
