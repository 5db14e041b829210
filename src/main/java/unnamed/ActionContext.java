/*
 * Mutable holder for the Swing ActionEvent, a command string and a result slot, handed to
 * ActionItem.perform and ActionContextListener.onAction.
 */
package unnamed;

import java.awt.event.ActionEvent;

public class ActionContext {
	private ActionEvent event;
	private String command;
	private Object result;

	public Object getResult() {
		return result;
	}
	public void setResult(Object result) {
		this.result = result;
	}
	public ActionEvent getEvent() {
		return event;
	}
	public void setEvent(ActionEvent event) {
		this.event = event;
	}
	public String getCommand() {
		return command;
	}
	public void setCommand(String command) {
		this.command = command;
	}
}
