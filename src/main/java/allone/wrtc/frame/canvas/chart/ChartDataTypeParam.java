/*
 * Holds the key for one chart data series: a bar cycle, an instrument and whether the series uses
 * bid prices. The bid flag is fixed by the constructor, while cycle and instrument are set
 * afterwards through setters. equals compares all three values, so two separately built params for
 * the same series match. clone gives a copy with its own cloned instrument.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.QuoteInterface;

import java.io.Serializable;

/**
 * <pre>
 * 分時足のタイプパラメータ
 * </pre>
 */
public class ChartDataTypeParam implements QuoteInterface, Serializable,
		Cloneable {
	private static final long serialVersionUID = 1L;

	private int cycle;

	private Instrument instrument;

	private boolean isBid = false;

	public ChartDataTypeParam(boolean isBid) {
		this.isBid = isBid;
	}

	public boolean isBid() {
		return isBid;
	}

	public void setInstrument(Instrument prm) {
		instrument = prm;
	}

	public Instrument getInstrument() {
		return instrument;
	}

	public int getCycle() {
		return cycle;
	}

	public void setCycle(int prm) {
		cycle = prm;
	}

	public Object clone() throws CloneNotSupportedException {
		ChartDataTypeParam proxy = (ChartDataTypeParam) super.clone();
		// The instrument is cloned so the copy does not share it. This needs the instrument to be
		// set first, because a null instrument here throws.
		proxy.instrument = (Instrument) instrument.clone();
		return proxy;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (!(o instanceof ChartDataTypeParam)) {
			return false;
		}
		ChartDataTypeParam prm = (ChartDataTypeParam) o;
		final boolean isSame1;
		final boolean isSame2;
		final boolean isSame3;

		isSame1 = (cycle == prm.cycle);
		
		// A null instrument equals only another null instrument; otherwise the comparison is left
		// to Instrument.equals.
		if (instrument == null) {
			isSame2 = (prm.instrument == null);
		} else {
			isSame2 = instrument.equals(prm.instrument);
		}
		isSame3 = prm.isBid == isBid;
		
		if (isSame1 && isSame2 && isSame3) {
			return true;
		}

		return false;
	}

	/**
	 * The text shows the cycle and the instrument only, so bid and non-bid params with the same
	 * values print alike.
	 */
	public String toString() {
		StringBuilder wsb = new StringBuilder();
		wsb.append("cycle=").append(cycle).append(",productInfo=[").append(
				instrument).append("]");
		return wsb.toString();
	}
}
