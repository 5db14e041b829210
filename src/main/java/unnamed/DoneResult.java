/*
 * Holds the done flag read from a successful bind-done reply.
 */
package unnamed;

public class DoneResult extends BaseResult {

	private boolean done;

	public boolean isDone() {
		return done;
	}

	public void setDone(boolean done) {
		this.done = done;
	}
}
