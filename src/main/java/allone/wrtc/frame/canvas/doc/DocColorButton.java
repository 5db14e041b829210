/*
 * Colour-swatch button: a click opens a Swing colour chooser over the panel passed in by the
 * subclass. The chosen colour is stored and painted as an inset rectangle, and setDefaultColor is
 * the single path that changes it.
 */
package allone.wrtc.frame.canvas.doc;

import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;

/**
 * Colour button of a doc's config panel: shows its colour and lets the user pick another.
 */
public abstract class DocColorButton extends JButton implements ActionListener {
	private static final long serialVersionUID = 1L;

	private final Component panel;
	private Color color;

	protected DocColorButton(Component panel) {
		this.panel = panel;
		setPreferredSize(new Dimension(50, 25));
		addActionListener(this);
	}

	public void setDefaultColor(Color c) {
		this.color = c;
		repaint();
	}

	public Color getColor() {
		return color;
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (color != null) {
			g.setColor(color);
			// Leaves an 8-pixel margin on each side, so the 50x25 preferred size gives a 34x9
			// swatch.
			g.fillRect(8, 8, getWidth() - 16, getHeight() - 16);
		}
	}

	public void actionPerformed(ActionEvent e) {
		Color c = JColorChooser.showDialog(panel, WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Color_config), color);
		// showDialog returns null on cancel, so cancelling keeps the current colour.
		if (c != null) {
			setDefaultColor(c);
		}
	}
}
