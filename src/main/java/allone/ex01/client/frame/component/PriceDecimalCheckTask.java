/*
 * Runs after text is typed into the order panel's price spinner. Text with more decimals than
 * maxDecimals is replaced by the panel's precalculated open price. That value is committed, with a
 * fallback that writes the spinner value into the text field, and the caret moves to the end. The
 * dependent fields and margin are then refreshed, and the data change is reported.
 */
package allone.ex01.client.frame.component;

import javax.swing.event.DocumentEvent;

class PriceDecimalCheckTask implements Runnable {
	final PriceFieldDocumentListener listener;
	final DocumentEvent event;
	PriceDecimalCheckTask(PriceFieldDocumentListener listener, DocumentEvent event) {
		this.listener = listener;
		this.event = event;	
	}
	@Override
	public void run() {
		try {
			String str = event.getDocument().getText(0, event.getDocument().getLength());
			int index = str.indexOf(".");
			// For example, with maxDecimals 3, "1.2345" has index 1 and 6-1-1 = 4 decimals, so it
			// is reset, while "1.234" gives 3 and is kept; text with no point has index -1 and is
			// never reset.
			if (index>=0&&(str.length()-index-1)>listener.maxDecimals) {
				try {
					listener.panel.priceSpinner.setValue(listener.panel.precalcOpenPrice());
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					listener.panel.priceSpinner.commitEdit();
				} catch (Exception ex) {
					listener.editor.getTextField().setValue(listener.panel.priceSpinner.getValue());
				}
				listener.editor.getTextField().setCaretPosition(listener.editor.getTextField().getText().length());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		listener.panel.refreshOpenPriceField();
		// If the forecast refresh throws, the edit is committed, or the text is restored from the
		// spinner value, before the later refreshes run.
		try {
			listener.panel.refreshStopLimitIFDForeCast();
		} catch (Exception ex) {
			try {
				listener.panel.priceSpinner.commitEdit();
			} catch (Exception e) {
				listener.editor.getTextField().setValue(listener.panel.priceSpinner.getValue());		
			}
		}
		listener.panel.refreshReqMargin();
		listener.panel.refreshTypeField();
		// Passes true when the order's buysell is 1.
		listener.panel.onDataChange(listener.panel.order.getBuysell()==1);
	}
}
