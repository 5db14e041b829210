/*
 * A panel that paints one line of text itself. It fills its bounds with the background color and
 * draws the text left-aligned and vertically centered. setText repaints right away. The bar border
 * color and insets are stored and returned by their accessors but are not used when painting.
 */
package allone.ex01.client.frame.trade1;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JPanel;

public class TextLabelCell extends JPanel
{

	public TextLabelCell()
	{
		barBorderColor = Color.black;
		barInsets = new Insets(0, 0, 0, 0);
		// The text starts empty rather than null, so the first paint draws nothing instead of
		// failing.
		text = "";
	}

	public void setText(String s)
	{
		text = s;
		repaint();
	}

	public String getText()
	{
		return text;
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Rectangle rectangle = getBounds();
		Graphics2D g2 = (Graphics2D)g;
		g2.setColor(getBackground());
		g2.fillRect(0, 0, rectangle.width, rectangle.height);
		FontMetrics metrics = g2.getFontMetrics(g2.getFont());
		// This is the line height minus the descent, which is the ascent plus the leading.
		int textHeight = metrics.getHeight() - metrics.getDescent();
		int x = 0;
		// This centres the baseline vertically. For example, height 20 and textHeight 12 give baseline 16, and the
		// text is drawn at baseline 15.
		int baseline = (rectangle.height + textHeight) / 2;
		g2.setColor(getForeground());
		g2.drawString(getText(), x, baseline - 1);
	}

	public Color getBarBorderColor()
	{
		return barBorderColor;
	}

	public void setBarBorderColor(Color barBorderColor)
	{
		this.barBorderColor = barBorderColor;
	}

	public Insets getBarInsets()
	{
		return barInsets;
	}

	public void setBarInsets(Insets barInsets)
	{
		this.barInsets = barInsets;
	}

	private Color barBorderColor;
	private Insets barInsets;
	private String text;
}
