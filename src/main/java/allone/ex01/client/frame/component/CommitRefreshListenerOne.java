/*
 * ForecastTask whose refresh asks the edit panel to refresh its commit button, printing and
 * swallowing any Exception.
 */
package allone.ex01.client.frame.component;

class CommitRefreshListenerOne implements ForecastTask {
	final EditPositionPanel panel;

	CommitRefreshListenerOne(EditPositionPanel panel) {
		this.panel = panel;
	}

	public void refresh() {
		try {
			panel.refreshCommitButton();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
