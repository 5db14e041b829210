/*
 * Holds the integer binding state read from a bind-state reply.
 */
package unnamed;

public class StateResult extends BaseResult {

	private int state;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

}
