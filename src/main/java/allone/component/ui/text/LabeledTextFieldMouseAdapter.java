/*
 * Shows the LabeledTextField context menu as soon as any mouse button is pressed; clicks and
 * releases are ignored, so the menu opens on press.
 */
package allone.component.ui.text;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LabeledTextFieldMouseAdapter extends MouseAdapter {
	final LabeledTextField labeledField;
	LabeledTextFieldMouseAdapter(LabeledTextField ltextField){
		this.labeledField = ltextField;
	}
	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		labeledField.showContextMenu();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}
}
