package jedi.v7.quoteDB.service.comm;

/**
 * One bar of the given cycle, sent to the quote DB to be added to its history (IP_QDB7001).
 */
public class ExtraNotikData extends LastNotikData {
	static private final long serialVersionUID = 1L;
	private int cycle;

	public int getCycle() {
		return cycle;
	}

	public void setCycle(int cycle) {
		this.cycle = cycle;
	}
}
