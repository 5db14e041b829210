package allone.wrtc.frame.canvas.analyzeshape;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK of the colour chooser opened by a ColorButton: the chosen colour goes to the button.
 */
class ColorButtonListener implements ActionListener {
	private final ColorButton button;

	ColorButtonListener(ColorButton button) {
		this.button = button;
	}

	public void actionPerformed(ActionEvent e) {
		button.setColor(button.jcc.getColor());
	}
}
