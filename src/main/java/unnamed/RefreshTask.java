/*
 * Runnable that calls owner.refresh, letting FloatGapPanel rerun refresh on the Swing event
 * thread.
 */
package unnamed;

class RefreshTask implements Runnable{
	final FloatGapPanel owner;
	
	RefreshTask(FloatGapPanel owner) {
		this.owner = owner;
	}
	public void run() {
		owner.refresh();		
	}

}
