/*
 * Gives a button hover feedback: an etched border appears while the mouse is over it, and an empty
 * border takes its place when the mouse leaves.
 */
package allone.ex01.client.frame.login;

import com.jidesoft.swing.JideButton;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;

class BorderHoverListener extends MouseAdapter {

	final AlloneLoginFrame loginFrameRef;
	final JideButton sourceButton;

	BorderHoverListener(final AlloneLoginFrame loginFrame,
			final JideButton sourceButton) {
		this.loginFrameRef = loginFrame;
		this.sourceButton = sourceButton;
	}

	public void mouseEntered(final MouseEvent e) {
		this.sourceButton.setBorder(BorderFactory.createEtchedBorder());
	}

	public void mouseExited(final MouseEvent e) {
		// A 2-pixel empty border rather than no border keeps some padding around the button after
		// the hover ends.
		this.sourceButton.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
	}

}
