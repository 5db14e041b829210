/*
 * Watches the text of the order panel's price editor. Insertions queue a PriceDecimalCheckTask
 * that enforces maxDecimals, and removals queue an EditOrderRefreshTask. Attribute changes are
 * ignored, and both tasks run later on the event thread.
 */
package allone.ex01.client.frame.component;

import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class PriceFieldDocumentListener implements DocumentListener {
	final EditOrderPanel panel;
	final JSpinner.NumberEditor editor;
	/**
	 * The most digits allowed after the decimal point before PriceDecimalCheckTask resets the
	 * price.
	 */
	final int maxDecimals;
	PriceFieldDocumentListener(EditOrderPanel panel, int maxDecimals, JSpinner.NumberEditor editor) {
		this.panel = panel;
		this.maxDecimals = maxDecimals;
		this.editor = editor;
	}
	@Override
	public void changedUpdate(DocumentEvent e) {
	}
	@Override
	public void insertUpdate(DocumentEvent e) {	
		SwingUtilities.invokeLater(new PriceDecimalCheckTask(this, e));
	}
	@Override
	public void removeUpdate(DocumentEvent e) {
		SwingUtilities.invokeLater(new EditOrderRefreshTask(this));
	}
}
