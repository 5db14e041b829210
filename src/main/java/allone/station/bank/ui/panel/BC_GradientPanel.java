/*
 * Paints a panel background from up to three colours, picking solid, split or gradient fills by a
 * paint type code. paintComponent first handles the simple cases: with no colour it paints
 * nothing, and with one colour it fills the whole area. It then branches on whether midColor is
 * set. Without it, the start and end colours fill the panel or its halves; with it, each half gets
 * its own gradient or solid fill. The colour setters revalidate and repaint, and setPaintType
 * repaints, so changes show at the next paint.
 */
package allone.station.bank.ui.panel;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * 渐变填充
 */
public class BC_GradientPanel extends javax.swing.JPanel { //渐变类
	private static final long serialVersionUID = 3204909379045441495L;

	//渐变色
	public static final int PaintType_Vertical = 0; // 竖渐变
	public static final int PaintType_Horizontal = 1; // 横渐变
	//无渐变
	public static final int PaintType_Fill_OneColor = 2;
	/**
	 * Codes 3 and 8 split the panel into two solid halves; paintComponent matches codes only by
	 * number, so a value outside 0 to 8 paints nothing beyond the single-colour cases.
	 */
	public static final int PaintType_Fill_TwoColor_Vertical = 3;
	public static final int PaintType_Fill_TwoColor_Horizontal = 8;
	//混合渐变
	public static final int PaintType_Gradient_Fill_Vertical = 4; // 上部分竖渐变,下部分浅色填充
	public static final int PaintType_Fill_Gradient_Vertical = 5; // 上部分浅色填充,下部分竖渐变
	public static final int PaintType_Gradient_Fill_Horizontal = 6; // 左部分横渐变,右部分浅色填充
	public static final int PaintType_Fill_Gradient_Horizontal = 7; // 左部分浅色填充,右部分横渐变

	//渐变颜色配置
	private Color startColor;
	/**
	 * Whether this is null decides which of the two switches in paintComponent runs, turning most
	 * modes from whole-panel fills into per-half fills.
	 */
	private Color midColor;
	private Color endColor;

	//渐变并填充方式
	private int paintType = PaintType_Fill_OneColor;

	public Color getStartColor() {
		return startColor;
	}

	public void setStartColor(Color startColor) {
		this.startColor = startColor;
		// Revalidates as well as repaints so dependent layout is redone; setPaintType below only
		// repaints.
		revalidate();
		repaint();
	}

	public Color getMidColor() {
		return midColor;
	}

	public void setMidColor(Color midColor) {
		this.midColor = midColor;
		revalidate();
		repaint();
	}

	public Color getEndColor() {
		return endColor;
	}

	public void setEndColor(Color endColor) {
		this.endColor = endColor;
		revalidate();
		repaint();
	}

	public BC_GradientPanel() {
		super();
		setDoubleBuffered(true);
	}

	public void setPaintType(int paintType) {
		this.paintType = paintType;
		repaint();
	}
	
	public BC_GradientPanel(int paintType) {
		this();
		this.paintType = paintType;
	}

	@Override
	public void paintComponent(Graphics g) { //重绘
		super.paintComponent(g);
		if (startColor == null && midColor == null && endColor == null)
			return;

		// Any single colour fills the whole panel whatever paintType is, e.g. only endColor set
		// with PaintType_Vertical still gives a solid endColor rectangle.
		if (startColor != null && midColor == null && endColor == null) {
			g.setColor(startColor);
			Rectangle rect1 = new Rectangle(0, 0, getWidth(), getHeight());
			g.fillRect(rect1.x, rect1.y, rect1.width, rect1.height);
			return;
		}
		if (midColor != null && startColor == null && endColor == null) {
			g.setColor(midColor);
			Rectangle rect1 = new Rectangle(0, 0, getWidth(), getHeight());
			g.fillRect(rect1.x, rect1.y, rect1.width, rect1.height);
			return;
		}
		if (endColor != null && midColor == null && startColor == null) {
			g.setColor(endColor);
			Rectangle rect1 = new Rectangle(0, 0, getWidth(), getHeight());
			g.fillRect(rect1.x, rect1.y, rect1.width, rect1.height);
			return;
		}
		// Reaching here means at least two colours are set, so with midColor null both startColor
		// and endColor are non-null.
		if (midColor == null) {
			Rectangle rect1 = new Rectangle(0, 0, getWidth(), getHeight());
			// In this branch the mixed modes do not split the panel: both vertical mixed codes
			// paint the same full-height gradient as PaintType_Vertical, and both horizontal mixed
			// codes the same full-width gradient as PaintType_Horizontal.
			switch (paintType) {
			case PaintType_Horizontal:
				if (endColor == null)
					return;
				// Horizontal cases in this switch use fillNormalGradient, the rest use
				// fillGradient; the last argument is true in every vertical case and false in
				// every horizontal one.
				JideSwingUtilities.fillNormalGradient((Graphics2D) g, rect1,
						startColor, endColor, false);
				break;
			case PaintType_Vertical:
				if (endColor == null)
					return;
				JideSwingUtilities.fillGradient((Graphics2D) g, rect1,
						startColor, endColor, true);
				break;
			case PaintType_Gradient_Fill_Vertical:
				if (endColor == null)
					return;
				JideSwingUtilities.fillGradient((Graphics2D) g, rect1,
						startColor, endColor, true);
				break;
			case PaintType_Fill_Gradient_Vertical:
				if (endColor == null)
					return;
				JideSwingUtilities.fillGradient((Graphics2D) g, rect1,
						startColor, endColor, true);
				break;
			// Only startColor is painted, over the whole panel; endColor is ignored.
			case PaintType_Fill_OneColor:
				if (endColor == null)
					return;
				g.setColor(startColor);
				g.fillRect(rect1.x, rect1.y, rect1.width, rect1.height);
				break;
			case PaintType_Fill_TwoColor_Vertical:
				Rectangle rect1_up = new Rectangle(0, 0, getWidth(),
						getHeight() / 2);
				// The lower rectangle starts at the integer midpoint but keeps the full height, so
				// it reaches past the bottom edge; with height 101 the top half covers y 0 to 49
				// and the lower fill starts at y 50.
				Rectangle rect1_down = new Rectangle(0, getHeight() / 2,
						getWidth(), getHeight());
				g.setColor(startColor);
				g.fillRect(rect1_up.x, rect1_up.y, rect1_up.width,
						rect1_up.height);
				if (endColor != null) {
					g.setColor(endColor);
					g.fillRect(rect1_down.x, rect1_down.y, rect1_down.width,
							rect1_down.height);
				}
				break;
			case PaintType_Fill_TwoColor_Horizontal:
				Rectangle rect1_left = new Rectangle(0, 0, getWidth() / 2,
						getHeight());
				// Both halves are getWidth()/2 wide and the right one starts there, e.g. width 200
				// gives left x 0 to 99 and right x 100 to 199.
				Rectangle rect1_right = new Rectangle(getWidth() / 2, 0,
						getWidth() / 2, getHeight());

				g.setColor(startColor);
				g.fillRect(rect1_left.x, rect1_left.y, rect1_left.width,
						rect1_left.height);
				if (endColor != null) {
					g.setColor(endColor);
					g.fillRect(rect1_right.x, rect1_right.y, rect1_right.width,
							rect1_right.height);
				}
				break;
			case PaintType_Fill_Gradient_Horizontal:
				if (endColor == null)
					return;
				JideSwingUtilities.fillNormalGradient((Graphics2D) g, rect1,
						startColor, endColor, false);
				break;
			case PaintType_Gradient_Fill_Horizontal:
				if (endColor == null)
					return;
				JideSwingUtilities.fillNormalGradient((Graphics2D) g, rect1,
						startColor, endColor, false);
				break;
			}
		} else {
			// midColor is set here, but startColor or endColor may still be null, e.g. when only
			// midColor and endColor are set.
			switch (paintType) {
			case PaintType_Horizontal:

				// The left half fades startColor to midColor and the right half midColor to
				// endColor, so midColor sits at the centre line; without endColor the right half
				// keeps what super.paintComponent painted.
				Rectangle rect1 = new Rectangle(0, 0, getWidth() / 2,
						getHeight());
				Rectangle rect2 = new Rectangle(getWidth() / 2, 0,
						getWidth() / 2, getHeight());
				JideSwingUtilities.fillGradient((Graphics2D) g, rect1,
						startColor, midColor, false);
				if (endColor == null)
					return;
				JideSwingUtilities.fillGradient((Graphics2D) g, rect2,
						midColor, endColor, false);

				break;
			case PaintType_Vertical:

				// Same two-stage fade top to bottom: start to mid in the upper half, then mid to
				// end from the midpoint down.
				Rectangle rect_up = new Rectangle(0, 0, getWidth(),
						getHeight() / 2);
				Rectangle rect_down = new Rectangle(0, getHeight() / 2,
						getWidth(), getHeight());
				JideSwingUtilities.fillGradient((Graphics2D) g, rect_up,
						startColor, midColor, true);
				if (endColor == null)
					return;
				JideSwingUtilities.fillGradient((Graphics2D) g, rect_down,
						midColor, endColor, true);
				break;
			case PaintType_Fill_OneColor:
				Rectangle rect_all = new Rectangle(0, 0, getWidth(),
						getHeight());
				g.setColor(startColor);
				g.fillRect(rect_all.x, rect_all.y, rect_all.width,
						rect_all.height);

				break;
			// midColor plays no part in this or the next split mode; the halves are startColor
			// and, when set, endColor.
			case PaintType_Fill_TwoColor_Horizontal:
				Rectangle rect_fill_two_left = new Rectangle(0, 0,
						getWidth() / 2, getHeight());// 横向左半

				Rectangle rect_fill_down_rigt = new Rectangle(getWidth() / 2, 0,
						getWidth() / 2, getHeight());// 横向右半

				g.setColor(startColor);
				g.fillRect(rect_fill_two_left.x, rect_fill_two_left.y,
						rect_fill_two_left.width, rect_fill_two_left.height);
				if (endColor != null) {
					g.setColor(endColor);
					g.fillRect(rect_fill_down_rigt.x, rect_fill_down_rigt.y,
							rect_fill_down_rigt.width, rect_fill_down_rigt.height);
				}
				break;
			case PaintType_Fill_TwoColor_Vertical:
				Rectangle rect_fill_neet = new Rectangle(0, 0, getWidth(),
						getHeight() / 2);// 竖向上半

				Rectangle rect_fill_down = new Rectangle(0, getHeight() / 2,
						getWidth(), getHeight());// 竖向下半

				g.setColor(startColor);
				g.fillRect(rect_fill_neet.x, rect_fill_neet.y,
						rect_fill_neet.width, rect_fill_neet.height);
				if (endColor != null) {
					g.setColor(endColor);
					g.fillRect(rect_fill_down.x, rect_fill_down.y,
							rect_fill_down.width, rect_fill_down.height);
				}
				break;
			case PaintType_Gradient_Fill_Horizontal:// 左边横渐变,右边填充色是endColor
				Rectangle rect_left = new Rectangle(0, 0, getWidth() / 2,
						getHeight());
				Rectangle rect_fill_End = new Rectangle(getWidth() / 2, 0,
						getWidth() / 2, getHeight());
				// The left gradient ends in midColor while the right half is solid endColor, so
				// the colour jumps at the centre unless the two are equal.
				JideSwingUtilities.fillGradient((Graphics2D) g, rect_left,
						startColor, midColor, false);
				if (endColor != null) {
					g.setColor(endColor);
					g.fillRect(rect_fill_End.x, rect_fill_End.y,
							rect_fill_End.width, rect_fill_End.height);
				}
				break;
			case PaintType_Fill_Gradient_Horizontal:

				Rectangle rect_fill_start = new Rectangle(0, 0,
						getWidth() / 2, getHeight());
				Rectangle rect_grident = new Rectangle(getWidth() / 2, 0,
						getWidth() / 2, getHeight());
				g.setColor(startColor);
				// The solid left half and the right gradient are both drawn only when endColor is
				// set; otherwise this mode leaves the panel as super.paintComponent painted it.
				if (endColor != null) {
					g.fillRect(rect_fill_start.x, rect_fill_start.y,
							rect_fill_start.width, rect_fill_start.height);
					JideSwingUtilities.fillGradient((Graphics2D) g,
							rect_grident, midColor, endColor, false);
				}
				break;
			case PaintType_Gradient_Fill_Vertical:// 上半部分渐变,下半部分填充色为endColor
				Rectangle rect_vgradient_up = new Rectangle(0, 0, getWidth(),
						getHeight() / 2);

				Rectangle rect_vfill_down = new Rectangle(0,
						getHeight() / 2, getWidth(), getHeight());
				JideSwingUtilities.fillGradient((Graphics2D) g,
						rect_vgradient_up, startColor, midColor, true);
				if (endColor != null) {
					g.setColor(endColor);
					g.fillRect(rect_vfill_down.x, rect_vfill_down.y,
							rect_vfill_down.width, rect_vfill_down.height);
				}
				break;
			case PaintType_Fill_Gradient_Vertical:// 上半部分填充主题色,下半部分是渐变,

				Rectangle rect_vfill_up = new Rectangle(0, 0, getWidth(),
						getHeight() / 2);

				Rectangle rect_gradient_down = new Rectangle(0,
						getHeight() / 2, getWidth(), getHeight());
				g.setColor(startColor);
				g.fillRect(rect_vfill_up.x, rect_vfill_up.y,
						rect_vfill_up.width, rect_vfill_up.height);

				// Unlike the horizontal counterpart, the top half is filled with startColor even
				// when endColor is null; only the lower mid-to-end gradient depends on it.
				if (endColor != null)
					JideSwingUtilities.fillGradient((Graphics2D) g,
							rect_gradient_down, midColor, endColor, true);
				break;
			}
		}
	}

}
