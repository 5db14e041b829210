/*
 * Shows text and icon over a gradient background. A private GradientPanel, never added to any
 * container, serves only as the painter: each type or colour setter hands its value to it and
 * repaints the label.
 */
package allone.ex01.client.frame.component;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * 渐变色标签：在 GradientPanel 的渐变背景上显示文字和图标
 * 
 */
public class GradientLabel extends JLabel {
	// 背景渐变的绘制者
	private final GradientPanel painter;

	// 标签的外边距
	private Insets margin = new Insets(0, 0, 0, 0);

	public GradientLabel() {
		this(GradientPanel.PaintType_Fill_OneColor);
	}

	/**
	 * @param paintType
	 *            渐变类型，取值见 GradientPanel.PaintType_*
	 */
	public GradientLabel(int paintType) {
		painter = new GradientPanel(paintType);
		painter.setOpaque(false);
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	/**
	 * 设置颜色渐变模式
	 * 
	 * @param paintType
	 */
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

	/**
	 * 设置标签的外边距
	 * 
	 * @param insets
	 */
	public void setMargin(Insets insets) {
		margin = insets;
		// The margin is applied as an empty border, replacing any border set on the label before.
		setBorder(BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right));
	}

	public Insets getMargin() {
		return margin;
	}

	@Override
	protected void paintComponent(Graphics g) {
		// The painter is sized to the label before each paint so its gradient covers the whole
		// label; the label's own text and icon are drawn afterwards, on top of it.
		painter.setSize(getSize());
		painter.paintComponent(g);
		super.paintComponent(g);
	}
}
