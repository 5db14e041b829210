/*
 * Accumulates totals over open positions: each add method adds its argument to a running double,
 * and the matching getter reads it back. Every total starts at zero and nothing resets it, so each
 * summing pass needs a fresh instance.
 */
package allone.ex01.client.frame.openpos;

public class OpenPosSummary {
	private double floatPL;
	private double marginOccupied;
	private double rollover;
	private double commission;
	private double realizedPL;
	
	public double getFloatPL() {
		return floatPL;
	}

	public void addFloatPL(double floatPL) {
		this.floatPL += floatPL;
	}

	public double getMarginOccupied() {
		return marginOccupied;
	}

	public void addMarginOccupied(double marginOccupied) {
		this.marginOccupied += marginOccupied;
	}

	public double getRollover() {
		return rollover;
	}

	public void addRollover(double rollover) {
		this.rollover += rollover;
	}

	public double getCommission() {
		return commission;
	}

	public void addCommission(double commission) {
		this.commission += commission;
	}

	public double getRealizedPL() {
		return realizedPL;
	}

	public void addRealizedPL(double realizedPL) {
		this.realizedPL += realizedPL;
	}
}
