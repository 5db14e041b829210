/*
 * Holds one probe outcome: the measured delay in milliseconds and a weight. ServerProbe sets both
 * to -1 when probing fails.
 */
package unnamed;

public class PingResult {

	private int delay;

	private int weight;

	public int getDelay() {
		return this.delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public int getWeight() {
		return this.weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

}
