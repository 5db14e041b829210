/*
 * Checkable tree entry for an instrument type code. It holds a check-state integer and shows the
 * type's label from GlobeParamSet, or an empty string when the code is null.
 */
package allone.ex01.client.frame.search;

import allone.ex01.client.util.GlobeParamSet;

public class InstrumentTypeItem extends CheckState {
    public InstrumentTypeItem(String value) {
        this.value = value;
    }

    private String value;
    private int state;

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return this.value == null ? "" : GlobeParamSet.getInstrumentTypeLabel(this.value);
    }
}
