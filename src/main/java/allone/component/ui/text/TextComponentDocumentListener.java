/*
 * Turns document inserts and removals in a text component into TextComponentEvt notifications on
 * the AOTextComponentTipWrapper, with the document as source and a flag that is true while the
 * component holds any text.
 */
package allone.component.ui.text;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

class TextComponentDocumentListener implements DocumentListener {
	final AOTextComponentTipWrapper tipWrapper;

	private final JTextComponent textComponent;
	TextComponentDocumentListener(AOTextComponentTipWrapper wrapper,JTextComponent c){
		this.tipWrapper = wrapper;
		this.textComponent = c;
	}
	
	@Override
	public void removeUpdate(DocumentEvent e) {
		// Read after the change is applied, so deleting the last character gives false and typing
		// the first one gives true.
		boolean showLabel = textComponent.getText().length() != 0;
		TextComponentEvt event = new TextComponentEvt(e.getDocument(), showLabel);
		tipWrapper.fireTextComponentEvtListener(event);
	}
	
	
	@Override
	public void insertUpdate(DocumentEvent e) {
		boolean showLabel = textComponent.getText().length() != 0;
		TextComponentEvt event = new TextComponentEvt(e.getDocument(), showLabel);
		tipWrapper.fireTextComponentEvtListener(event);
	}

	
	/**
	 * Attribute-only changes leave the text length as it was, so no event is fired.
	 */
	@Override
	public void changedUpdate(DocumentEvent e) {
		
	}
}
