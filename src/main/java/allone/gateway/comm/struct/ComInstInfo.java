package allone.gateway.comm.struct;

import java.io.Serializable;

/**
 * An instrument whose quotes a market gateway is asked for.
 */
public class ComInstInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String instrument;

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}
}
