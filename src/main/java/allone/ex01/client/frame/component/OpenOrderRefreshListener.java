/*
 * ChangeListener that, on any change, has the order panel recompute its required margin and then
 * refresh its type field, in that order.
 */
package allone.ex01.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class OpenOrderRefreshListener implements ChangeListener {

	final OpenOrderCommandPanel panel;

	OpenOrderRefreshListener(OpenOrderCommandPanel panel) {
		this.panel = panel;
	}

	public void stateChanged(ChangeEvent e) {
		panel.refreshReqMargin();
		panel.refreshTypeField();
	}
	
}
