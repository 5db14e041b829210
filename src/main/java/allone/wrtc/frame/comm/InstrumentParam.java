/*
 * Identifies an instrument at a given index. Two params are equal when their instruments'
 * getInstrument() values match ignoring case and their indexes are equal.
 */
package allone.wrtc.frame.comm;

import allone.wrtc.datastore.comm.Instrument;

public class InstrumentParam{
    private int index;
    private Instrument instrument;
	
    public void setInstrument(Instrument instrument) {
		this.instrument = instrument;
	}

	public Instrument getInstrument() {
		return instrument;
	}
    
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public boolean equals(Object obj){
		if(obj==null){
			return false;
		}
		if(!(obj instanceof InstrumentParam)){
			return false;
		}
		InstrumentParam param = (InstrumentParam)obj;
		// Case is ignored for the name only. The index must match exactly, so the same instrument
		// at indexes 0 and 1 is not equal.
		if(param.instrument.getInstrument().equalsIgnoreCase(instrument.getInstrument())){
			if(param.index==index){
				return true;
			}
			return false;
		}
		return false;
	}
}
