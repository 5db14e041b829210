/*
 * Identifies each task kind; RecordClearTask also uses the name for its executor threads.
 */
package allone.component.log.bank.task;

public enum TaskID {

	RecordClear

}
