/*
 * Request message naming one instrument and an int cycle code, added to the fields QuoteDBIPFather
 * carries, serializable under a fixed version id.
 */
package jedi.v7.quoteDB.comm.IPOP;

public class IP_QDB5002 extends QuoteDBIPFather {
	private static final long serialVersionUID = 8013699197492987116L;
	private String instrument;
  private int cycle;

  public String getInstrument() {
    return instrument;
  }

  public void setInstrument(String instrument) {
    this.instrument = instrument;
  }

  public int getCycle() {
    return cycle;
  }

  public void setCycle(int cycle) {
    this.cycle = cycle;
  }

}
