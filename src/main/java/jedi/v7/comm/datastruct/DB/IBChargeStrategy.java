package jedi.v7.comm.datastruct.DB;

/**
 * The terms of one level of an introducing broker charge strategy: how many active clients
 * it needs, and within how many days a client must have traded to count.
 */
public class IBChargeStrategy extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private String chargeStrategeID;
	private int level;
	private int minClientNum;
	private int validClientDayGap;

	public String getChargeStrategeID() {
		return chargeStrategeID;
	}

	public void setChargeStrategeID(String chargeStrategeID) {
		this.chargeStrategeID = chargeStrategeID;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getMinClientNum() {
		return minClientNum;
	}

	public void setMinClientNum(int minClientNum) {
		this.minClientNum = minClientNum;
	}

	public int getValidClientDayGap() {
		return validClientDayGap;
	}

	public void setValidClientDayGap(int validClientDayGap) {
		this.validClientDayGap = validClientDayGap;
	}
}
