package allone.wrtc.frame.canvas.component;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK of the colour chooser opened by a CButton: the chosen colour goes to the button, which tells
 * its colour listeners.
 */
class ColorChooserAction implements ActionListener {
	private final CButton button;

	ColorChooserAction(CButton button) {
		this.button = button;
	}

	public void actionPerformed(ActionEvent e) {
		Color c = button.jcc.getColor();
		button.setColor(c);
		button.colorChanged(c);
	}
}
