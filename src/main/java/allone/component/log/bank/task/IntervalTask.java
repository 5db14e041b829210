/*
 * Task that reports how many seconds apart its runs are spaced.
 */
package allone.component.log.bank.task;

public interface IntervalTask extends Task {

	public int getIntervalSeconds();
}
