/*
 * Interval task that can also clear records on demand, reporting a success flag.
 */
package allone.component.log.bank.task;

public interface ClearableTask extends IntervalTask {
	
	public boolean clearRecords();

}
