/*
 * Lays out a text label beside a CButton colour button; listener registration and colour changes
 * are passed straight to that button, so the panel itself holds no colour state.
 */
package allone.wrtc.template;

import allone.wrtc.frame.canvas.component.CButton;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A labelled colour button of the template settings panel.
 */
public class ButtonPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private CButton colorButton;

	public ButtonPanel(String label, Color color) {
		// BorderLayout gives the centre the spare width, so the label stretches while the button
		// keeps its preferred width at the east edge, 5 pixels away.
		super(new BorderLayout(5, 0));
		colorButton = new CButton(color);
		add(new JLabel(label), BorderLayout.CENTER);
		add(colorButton, BorderLayout.EAST);
	}

	public void addColorChangeListener(ColorChangeListener listener) {
		colorButton.addColorChangeListener(listener);
	}

	public void setColor(Color color) {
		colorButton.setColor(color);
	}
}
