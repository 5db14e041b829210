/*
 * Label that paints its own progress bar: a bordered box whose filled part grows from the right
 * edge leftward, with the percentage text centered in a fixed-width strip to its right.
 * setProgress stores the figures, formats the percentage once and repaints if the label is
 * visible. paintComponent derives every rectangle from the current bounds, insets and numberLength
 * on each paint.
 */
package allone.ex01.client.frame.component;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.text.DecimalFormat;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * 进度条Label
 * 
 * 进度条为白色背景，绿色滚动条，蓝黑色字体
 */
public class ProgressLabel extends JLabel {

	public static final Color DefaultBarBkColor = Color.white;

	private Color barBkColor = DefaultBarBkColor;

	private Color barForeColor = Color.green;

	private Color barBorderColor = Color.black;

	private Color barFontColor = new Color(40, 70, 100);

	/**
	 * 边界空隙
	 */
	private Insets barInsets = new Insets(2, 2, 2, 0);
	
	/**
	 * 数字区域的宽度
	 * 
	 */
	private int numberLength = 25;

	private double numberTotal = 100, numberFinished = 50;

	private String numberStr = "";

	/**
	 * 数字的格式化参数
	 * 
	 */
	private String formatPattern = "##.##";

	public ProgressLabel(int tatal, int finished) {
		setProgress(tatal, finished);
	}

	public ProgressLabel() {
		setProgress(100, 50);
	}

	public void setProgress(double tatal, double finished) {
		numberFinished = finished;
		numberTotal = tatal;
		DecimalFormat df = new DecimalFormat(formatPattern);
		// A total at or below 0.0001 shows "--%" instead of dividing; otherwise the ratio goes
		// through formatPattern, so 1 of 3 shows "33.33%".
		if (numberTotal > 0.0001) {
			numberStr = df.format((numberFinished / numberTotal) * 100) + "%";
		} else {
			numberStr = "--%";
		}
		if (isVisible()) {
			repaint();
		}
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		final Rectangle bound = this.getBounds();

		// 进度盒子
		final Rectangle barRec = new Rectangle(barInsets.left + 1,
				barInsets.top + 1, bound.width - barInsets.right
						- barInsets.left - numberLength - 2, bound.height
						- barInsets.bottom - barInsets.top - 2);

		// 内部进度
		double scrollLength = 0;
		if (numberTotal > 0.0001) {
			// abs keeps the fill width non-negative when one figure is negative; at 50 of 100 on a
			// box 271 wide, the fill is 135.5.
			scrollLength = Math.abs(barRec.width * numberFinished / numberTotal);
		}

		// The fill is anchored to the right end of the box: x = 3 + 271 - 135.5 + 1 = 139.5, cut
		// to 139, with width 135.
		final Rectangle scrollRec = new Rectangle((int) (barRec.x
				+ barRec.width - scrollLength + 1), barRec.y,
				(int) (scrollLength), barRec.height);

		// 进度数字框
		final Rectangle numberRec = new Rectangle(barRec.x + barRec.width + 1,
				barRec.y, numberLength, barRec.height);

		final Graphics2D g2D = (Graphics2D) g;

		// 填充背景框
		g2D.setColor(barBkColor);
		g2D.fillRect(barRec.x, barRec.y, barRec.width, barRec.height);

		// 填充提示框
		g2D.setColor(barForeColor);
		g2D.fillRect(scrollRec.x, scrollRec.y, scrollRec.width,
				scrollRec.height);

		// 边界
		g2D.setColor(barBorderColor);
		g2D.drawRect(barRec.x, barRec.y, barRec.width, barRec.height);

		// 输出数字
		final FontMetrics fm = g2D.getFontMetrics(g2D.getFont());
		final int numberWidth = fm.stringWidth(numberStr);
		final int numberHeight = fm.getHeight() - fm.getDescent();

		// Centers the text across the strip and, vertically, using font height minus descent, then
		// draws it one pixel higher.
		final int strStartX = (numberRec.width - numberWidth) / 2 + numberRec.x;
		final int strStartY = (numberRec.height + numberHeight) / 2
				+ numberRec.y;

		g2D.setColor(barFontColor);
		g2D.drawString(numberStr, strStartX, strStartY - 1);

	}

	//////////////////////////////////////////////////////////////////////////////
	// Getter And Setter Methods
	//////////////////////////////////////////////////////////////////////////////
	public Color getBarBkColor() {
		return barBkColor;
	}

	/**
	 * These setters only store the value; colors and insets show on the next paint, and a new
	 * pattern only on the next setProgress.
	 */
	public void setBarBkColor(Color barBkColor) {
		this.barBkColor = barBkColor;
	}

	public Color getBarForeColor() {
		return barForeColor;
	}

	public void setBarForeColor(Color barForeColor) {
		this.barForeColor = barForeColor;
	}

	public Color getBarBorderColor() {
		return barBorderColor;
	}

	public void setBarBorderColor(Color barBorderColor) {
		this.barBorderColor = barBorderColor;
	}

	public Color getBarFontColor() {
		return barFontColor;
	}

	public void setBarFontColor(Color barFontColor) {
		this.barFontColor = barFontColor;
	}

	public Insets getBarInsets() {
		return barInsets;
	}

	public void setBarInsets(Insets barInsets) {
		this.barInsets = barInsets;
	}

	public int getNumberLength() {
		return numberLength;
	}

	public void setNumberLength(int numberLength) {
		this.numberLength = numberLength;
	}

	public String getFormatPattern() {
		return formatPattern;
	}

	public void setFormatPattern(String formatPattern) {
		this.formatPattern = formatPattern;
	}

	//////////////////////////////////////////////////////////////////////////////
	// 用例代码
	//////////////////////////////////////////////////////////////////////////////
	public static void main(String[] args) {
		// Demo that shows the default 50 of 100 progress in a 300 by 300 frame.
		final ProgressLabel bar = new ProgressLabel();

		final JFrame f = new JFrame();

		f.setSize(300, 300);
		f.getContentPane().add(bar, BorderLayout.CENTER);

		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
	}

}
