/*
 * Handles a Query click by disabling the button and starting a QueryThread; the button cannot
 * start another query until QueryDoneTask re-enables it.
 */
package allone.ex01.client.frame.foreign.request;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QueryActionListener implements ActionListener {
	/** parent. */
	final ForeignRequestContentPanel	panel;
	
	QueryActionListener(ForeignRequestContentPanel p) {
		this.panel = p;
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		this.panel.queryButton.setEnabled(false);
		new QueryThread(this).start();
	}
}
