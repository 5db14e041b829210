/*
 * Keeps the text area sized to its content: every insert, removal or attribute change in the
 * document calls the area's updateSize.
 */
package allone.component.ui.text;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class AutoResizingTextAreaListener implements DocumentListener {
	final AutoResizingTextArea area;
	AutoResizingTextAreaListener(AutoResizingTextArea area){
		this.area = area;
	}
	
	@Override
	public void insertUpdate(DocumentEvent e) {
		area.updateSize();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		area.updateSize();    
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		area.updateSize();    
	}

}
