/*
 * Holds an unlocked and a locked amount with their sum; the text form shows the locked share
 * first.
 */
package unnamed;

class LockStats {
	double unlocked;
	double locked;
	LockStats(double unlocked,double locked) {
		this.unlocked = unlocked;
		this.locked = locked;
	}
	double total() {
		return unlocked + locked;
	}
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("Per=");
		// When both amounts are zero this gives NaN, as double division by zero does.
		buf.append(this.locked / (this.locked + this.unlocked));
		buf.append(" ; ");
		buf.append("Locked=");
		buf.append(locked);
		buf.append(" ; ");
		buf.append("Unlocked=");
		buf.append(unlocked);
		
		
		return buf.toString();
	}
}
