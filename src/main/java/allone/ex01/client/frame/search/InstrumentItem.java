/*
 * Checkable tree entry that wraps an Instrument and keeps its own check-state integer for the
 * renderer. Its text is the instrument's tag from GlobeParamSet, or an empty string when it was
 * built with null.
 */
package allone.ex01.client.frame.search;

import allone.ex01.client.util.GlobeParamSet;

import jedi.v7.comm.datastruct.DB.Instrument;

public class InstrumentItem extends CheckState {
    public InstrumentItem(Instrument value) {
        this.value = value;
    }

    private Instrument value;
    private int state;

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    public Instrument getValue() {
        return value;
    }

    @Override
    public String toString() {
        return this.value == null ? "" : GlobeParamSet.getInstrumentTag(this.value.getInstrument());
    }
}
