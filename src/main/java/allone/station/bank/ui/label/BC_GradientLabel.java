/*
 * Draws a label over a gradient made by a BC_GradientPanel that is never added to a container.
 * Paint type and colour setters forward to that panel and repaint; in each paint the panel is
 * sized to the label and drawn first, so the text lands on top.
 */
package allone.station.bank.ui.label;

import allone.station.bank.ui.panel.BC_GradientPanel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A label painted over a gradient background; the gradient is drawn as BC_GradientPanel draws
 * it, with the same paint types.
 */
public class BC_GradientLabel extends JLabel {
	private static final long serialVersionUID = 1L;

	private final BC_GradientPanel painter;
	private Insets margin = new Insets(0, 0, 0, 0);

	public BC_GradientLabel(int paintType) {
		painter = new BC_GradientPanel(paintType);
		painter.setOpaque(false);
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	public void setPaintType(int paintType) {
		painter.setPaintType(paintType);
		repaint();
	}

	public void setStartColor(Color color) {
		painter.setStartColor(color);
		repaint();
	}

	public void setMidColor(Color color) {
		painter.setMidColor(color);
		repaint();
	}

	public void setEndColor(Color color) {
		painter.setEndColor(color);
		repaint();
	}

	public void setMargin(Insets insets) {
		margin = insets;
		setBorder(BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right));
	}

	public Insets getMargin() {
		return margin;
	}

	protected void paintComponent(Graphics g) {
		// The panel has no parent and is never laid out, so its size is copied before each paint;
		// without this it would paint at its last size, zero at first.
		painter.setSize(getSize());
		painter.paintComponent(g);
		// Runs after the gradient so text and icon cover it; if this label were made opaque, this
		// call would fill its background over the gradient.
		super.paintComponent(g);
	}
}
