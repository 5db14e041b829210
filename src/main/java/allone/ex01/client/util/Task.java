/*
 * A keyed pair of callbacks that DelayedTaskRunner posts to the Swing event thread: onExecute when
 * the task runs and onExpire when it expires. Either may be null, and a null callback is skipped.
 * The timestamp is set on submit, and equality compares keys only.
 */
package allone.ex01.client.util;

import javax.swing.SwingUtilities;

class Task {

	public long getTimestamp() {
		return this.timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	Object key;

	private Runnable onExecute;
	private Runnable onExpire;
	private long timestamp;

	public Task(Object key, Runnable onExecute, Runnable onExpire) {
		this.key = key;
		this.onExecute = onExecute;
		this.onExpire = onExpire;
	}

	public void execute() {
		if (this.onExecute != null)
			try {
				SwingUtilities.invokeLater(this.onExecute);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	public void expire() {
		if (this.onExpire != null)
			SwingUtilities.invokeLater(this.onExpire);
	}

	@Override
	public boolean equals(Object obj) {
		if ((obj instanceof Task)) {
			return ((Task) obj).key.equals(this.key);
		}

		return false;
	}
}
