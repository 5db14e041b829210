package allone.ex01.client.frame.toolbar;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Resets the panel's buttons whenever it enters or leaves the view hierarchy, so state from an
 * earlier showing does not carry over.
 */
class AncestorResetListener implements AncestorListener {
	final MainHyperlinkTabPanel tabPanel;

	final MainHyperlinkPanel panel;

	AncestorResetListener(MainHyperlinkPanel panel,
			MainHyperlinkTabPanel tabPanel) {
		super();
		this.panel = panel;
		this.tabPanel = tabPanel;
	}

	/**
	 * This callback method is invoked when the component with an installed
	 * listener is added to the view hierarchy.
	 * 
	 * @param e
	 *            AncestorEvent
	 */
	public void ancestorAdded(AncestorEvent e) {
		panel.resetButtonState();
	}

	/**
	 * This callback method is invoked when one of the ancestors of the
	 * component with an installed listener changes its position.
	 * 
	 * @param e
	 *            AncestorEvent
	 */
	public void ancestorMoved(AncestorEvent e) {
	}

	/**
	 * This callback method is invoked when the component with an installed
	 * listener is removed from the view hierarchy.
	 * 
	 * @param e
	 *            AncestorEvent
	 */
	public void ancestorRemoved(AncestorEvent e) {
		// Same reset as on addition, so the next showing starts clean either way.
		panel.resetButtonState();
	}

}// end class.
