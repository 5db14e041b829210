/*
 * A button that paints its current color as a filled swatch and, when pressed, opens a modal color
 * chooser seeded with that color. setColor also pushes the color to the owning property panel when
 * one was given.
 */
package allone.wrtc.frame.canvas.analyzeshape;

import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;

public class ColorButton extends JButton implements ActionListener {
	private Color color;
	private ShapeProPanel panel;
	JColorChooser jcc;
	private JDialog dialog;
	private AnalyzeShape analyzeShape;

	public ColorButton(AnalyzeShape analyzeShape)
	{
		this.analyzeShape = analyzeShape;
		setPreferredSize(new Dimension(50, 25));
		addActionListener(this);
	}

	public ColorButton(ShapeProPanel panel,AnalyzeShape analyzeShape) {
		this(analyzeShape);
		this.panel = panel;
	}

	public void setColor(Color c) {
		this.color = c;
		if (this.panel != null) {
			this.panel.setColor(c);
		}
		repaint();
	}

	/**
	 * Does not notify the panel, so ShapeProPanel.setColor can call it without looping back.
	 */
	public void setDefaultColor(Color c) {
		this.color = c;
		repaint();
	}

	public Color getColor() {
		return this.color;
	}

	public void paintComponent(Graphics g) {
		g.setColor(this.color);
		super.paintComponent(g);
		// The swatch is inset 8 pixels per side: at the preferred 50 by 25 it is 34 by 9.
		g.fillRect(8, 8, getWidth() - 16, getHeight() - 16);
	}

	public void actionPerformed(ActionEvent e) {
        jcc = new JColorChooser();
        // OK in the chooser goes to ColorButtonListener, cancel has no listener, and show blocks
        // until this modal dialog closes.
        dialog = JColorChooser.createDialog(this ,
				WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Color_config),
        		true,  //modal 
        		jcc, new ColorButtonListener(this), null); 
        //set initial color
        jcc.setColor(this.color);
        //show dialog 
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.show();
	}
}
