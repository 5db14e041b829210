/*
 * Paints a panel background from up to three optional colours (start, mid, end) and an integer
 * paint type. The colour setters store a value and request layout and repaint, and paintComponent
 * then picks a drawing path by which colours are null: none draws nothing extra, exactly one fills
 * the whole panel whatever the type, and otherwise the type chooses solid fills or gradients over
 * halves cut at getWidth()/2 or getHeight()/2. Gradients are drawn with JideSwingUtilities on the
 * Graphics cast to Graphics2D.
 */
package allone.ex01.client.frame.component;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;

/**
 * 渐变色面板
 * 
 */
public class GradientPanel extends JPanel {
	/**
	 * 上下渐变色填充，填充模式为：高度/2，从上至下，startColor至midColor，剩下的部分,
	 * 从上至下,midColor至endColor
	 */
	public static final int PaintType_Vertical = 0;

	/**
	 * 左右渐变色填充，填充模式为：宽度/2，从左至右，startColor至midColor，剩下的部分,
	 * 从左至右,midColor至endColor
	 */
	public static final int PaintType_Horizontal = 1;

	/**
	 * 单色填充，填充全部面板,只用startColor
	 */
	public static final int PaintType_Fill_OneColor = 2;

	/**
	 * 上下填充，填充模式为：高度/2，填充startColor颜色，剩下的部分填充为endColor颜色
	 */
	public static final int PaintType_Fill_TwoColor_Vertical = 3;

	/**
	 * 左右填充，填充模式为：宽度/2，填充startColor颜色，剩下的部分填充为endColor颜色
	 */
	public static final int PaintType_Fill_TwoColor_Horizontal = 8;

	/**
	 * 上下填充，填充模式为：高度/2，从上至下 startColor至 midColor渐变色填充，剩下的部分填充为endColor颜色
	 */
	public static final int PaintType_Gradient_Fill_Vertical = 4;

	/**
	 * 从上至下填充填充模式为：高度/2，填充startColor颜色，剩下的部分，从上至下 midColor至 endColor渐变色填充
	 */
	public static final int PaintType_Fill_Gradient_Vertical = 5;

	/**
	 * 左右填充，填充模式为：宽度/2，从左至右 startColor至 midColor渐变色填充，剩下的部分填充为endColor颜色
	 */
	public static final int PaintType_Gradient_Fill_Horizontal = 6;

	/**
	 * 从左至右填充模式为：宽度/2，填充startColor颜色，剩下的部分，从左至右 midColor至 endColor渐变色填充
	 */
	public static final int PaintType_Fill_Gradient_Horizontal = 7;

	// 起始颜色值
	private Color startColor;

	// 中间颜色值
	private Color midColor;

	// 终止颜色值
	private Color endColor;

	// 渐变类型
	private int paintType = PaintType_Fill_OneColor;

	/**
	 * @return the startColor
	 */
	public Color getStartColor() {
		return startColor;
	}

	/**
	 * @param startColor
	 *            the startColor to set
	 */
	public void setStartColor(Color startColor) {
		// Setting a colour to null removes that stop, which can move paintComponent onto the
		// single-colour or no-mid-colour path.
		this.startColor = startColor;
		// revalidate queues a layout pass; repaint then schedules paintComponent so the new colour
		// shows.
		this.revalidate();
		this.repaint();
	}

	/**
	 * @return the midColor
	 */
	public Color getMidColor() {
		return midColor;
	}

	/**
	 * @param midColor
	 *            the midColor to set
	 */
	public void setMidColor(Color midColor) {
		// With midColor null and both other colours set, the gradient types blend startColor
		// straight into endColor across the whole panel instead of meeting a middle stop.
		this.midColor = midColor;
		this.revalidate();
		this.repaint();
	}

	/**
	 * @return the endColor
	 */
	public Color getEndColor() {
		return endColor;
	}

	/**
	 * @param endColor
	 *            the endColor to set
	 */
	public void setEndColor(Color endColor) {
		// endColor fills or ends the second half in the split types; when it is null those second
		// halves are skipped.
		this.endColor = endColor;
		this.revalidate();
		this.repaint();
	}

	/**
	 * Creates a new <code> GradientPanel</code> instance.
	 */
	public GradientPanel() {
		super();
		// Double buffering draws the several half fills off screen before showing them, so partial
		// frames are not visible.
		this.setDoubleBuffered(true);
	}

	/**
	 * 设置渐变类型
	 * 
	 * @param paintType
	 */
	public void setPaintType(int paintType) {
		// Unlike the colour setters there is no revalidate here; the type only changes how
		// paintComponent draws.
		this.paintType = paintType;
		this.repaint();
	}

	/**
	 * Creates a new <code> GradientPanel</code> instance.
	 */
	public GradientPanel(int paintType) {
		// Chaining to this() keeps double buffering on.
		this();
		// The field is set directly, so no repaint is requested while the panel is still being
		// built.
		this.paintType = paintType;
	}

	/**
	 * 重新渐变填充
	 */
	@Override
	public void paintComponent(Graphics g) {
		// super paints the panel's own background first, so with all three colours null that
		// background is all that shows.
		super.paintComponent(g);
		if (startColor == null && midColor == null && endColor == null) {
			return;
		} else if (startColor != null && midColor == null && endColor == null) {
			g.setColor(startColor);
			Rectangle rect = new Rectangle(0, 0, getWidth(), getHeight());
			g.fillRect(rect.x, rect.y, rect.width, rect.height);
			return;
		} else if (midColor != null && startColor == null && endColor == null) {
			g.setColor(midColor);
			Rectangle rect = new Rectangle(0, 0, getWidth(), getHeight());
			g.fillRect(rect.x, rect.y, rect.width, rect.height);
			return;
		} else if (endColor != null && midColor == null && startColor == null) {
			g.setColor(endColor);
			Rectangle rect = new Rectangle(0, 0, getWidth(), getHeight());
			g.fillRect(rect.x, rect.y, rect.width, rect.height);
			return;
		}
		// Reaching here with midColor null means startColor and endColor are both set.
		if (midColor == null) {
			Rectangle firstHalf = new Rectangle(0, 0, getWidth(), getHeight());
			switch (paintType) {
			// Only startColor is used; endColor is ignored in this type.
			case PaintType_Fill_OneColor:
				if (endColor == null) {
					return;
				}
				g.setColor(startColor);
				g.fillRect(firstHalf.x, firstHalf.y, firstHalf.width, firstHalf.height);
				break;
			case PaintType_Fill_TwoColor_Horizontal:
				// Halves use integer division, e.g. width 100 gives a left rectangle at x 0 and a
				// right one at x 50, each 50 wide.
				firstHalf = new Rectangle(0, 0, getWidth() / 2, getHeight());
				Rectangle secondHalf2 = new Rectangle(getWidth() / 2, 0, getWidth() / 2, getHeight());
				g.setColor(startColor);
				g.fillRect(firstHalf.x, firstHalf.y, firstHalf.width, firstHalf.height);
				if (endColor != null) {
					g.setColor(endColor);
					g.fillRect(secondHalf2.x, secondHalf2.y, secondHalf2.width, secondHalf2.height);
				}
				break;
			case PaintType_Fill_TwoColor_Vertical:
				firstHalf = new Rectangle(0, 0, getWidth(), getHeight() / 2);
				// The lower rectangle starts at height/2 but keeps the full height; the part past
				// the panel edge is clipped. For height 30 the top half covers rows 0 to 14 and
				// the bottom starts at row 15.
				Rectangle secondHalf = new Rectangle(0, getHeight() / 2, getWidth(), getHeight());
				g.setColor(startColor);
				g.fillRect(firstHalf.x, firstHalf.y, firstHalf.width, firstHalf.height);
				if (endColor != null) {
					g.setColor(endColor);
					g.fillRect(secondHalf.x, secondHalf.y, secondHalf.width, secondHalf.height);
				}
				break;
			// Without a mid stop the three vertical types all draw one start-to-end gradient over
			// the whole panel; true selects the vertical direction.
			case PaintType_Vertical:
			case PaintType_Gradient_Fill_Vertical:
			case PaintType_Fill_Gradient_Vertical:
				if (endColor == null) {
					return;
				}
				JideSwingUtilities.fillGradient((Graphics2D) g, firstHalf, startColor, endColor, true);
				break;
			// The three horizontal types draw one left-to-right gradient; false selects the
			// horizontal direction.
			case PaintType_Gradient_Fill_Horizontal:
			case PaintType_Horizontal:
			case PaintType_Fill_Gradient_Horizontal:
				if (endColor == null) {
					return;
				}
				JideSwingUtilities.fillNormalGradient((Graphics2D) g, firstHalf, startColor, endColor, false);
				break;
			default:
				break;
			}
		} else {
			// With a mid stop each type paints its two halves separately, and startColor or
			// endColor may be null here, so halves needing a missing colour are left unpainted.
			switch (paintType) {
			case PaintType_Fill_OneColor: {
				Rectangle firstHalf = new Rectangle(0, 0, getWidth(), getHeight());
				g.setColor(startColor);
				g.fillRect(firstHalf.x, firstHalf.y, firstHalf.width, firstHalf.height);
				break;
			}
			case PaintType_Fill_TwoColor_Vertical: {
				Rectangle firstHalf = new Rectangle(0, 0, getWidth(), getHeight() / 2);
				Rectangle secondHalf = new Rectangle(0, getHeight() / 2, getWidth(), getHeight());
				g.setColor(startColor);
				g.fillRect(firstHalf.x, firstHalf.y, firstHalf.width, firstHalf.height);
				if (endColor != null) {
					g.setColor(endColor);
					g.fillRect(secondHalf.x, secondHalf.y, secondHalf.width, secondHalf.height);
				}
				break;
			}
			// Left half is solid startColor and right half blends midColor into endColor; neither
			// half is drawn unless endColor is set.
			case PaintType_Fill_Gradient_Horizontal: {
				Rectangle firstHalf = new Rectangle(0, 0, getWidth() / 2, getHeight());
				Rectangle secondHalf2 = new Rectangle(getWidth() / 2, 0, getWidth() / 2, getHeight());
				g.setColor(startColor);
				if (endColor != null) {
					g.fillRect(firstHalf.x, firstHalf.y, firstHalf.width, firstHalf.height);
					JideSwingUtilities.fillGradient((Graphics2D) g, secondHalf2, midColor, endColor, false);
				}
				break;
			}
			case PaintType_Fill_TwoColor_Horizontal: {
				Rectangle firstHalf = new Rectangle(0, 0, getWidth() / 2, getHeight());
				Rectangle secondHalf2 = new Rectangle(getWidth() / 2, 0, getWidth() / 2, getHeight());
				g.setColor(startColor);
				g.fillRect(firstHalf.x, firstHalf.y, firstHalf.width, firstHalf.height);
				if (endColor != null) {
					g.setColor(endColor);
					g.fillRect(secondHalf2.x, secondHalf2.y, secondHalf2.width, secondHalf2.height);
				}
				break;
			}
			// Left half blends startColor into midColor and right half is solid endColor, each
			// drawn only when its outer colour exists.
			case PaintType_Gradient_Fill_Horizontal: {
				Rectangle firstHalf = new Rectangle(0, 0, getWidth() / 2, getHeight());
				Rectangle secondHalf2 = new Rectangle(getWidth() / 2, 0, getWidth() / 2, getHeight());
				if (startColor != null) {
					JideSwingUtilities.fillGradient((Graphics2D) g, firstHalf, startColor, midColor, false);
				}
				if (endColor != null) {
					g.setColor(endColor);
					g.fillRect(secondHalf2.x, secondHalf2.y, secondHalf2.width, secondHalf2.height);
				}
				break;
			}
			// Same as the horizontal gradient-then-fill type but split into top and bottom halves.
			case PaintType_Gradient_Fill_Vertical: {
				Rectangle firstHalf = new Rectangle(0, 0, getWidth(), getHeight() / 2);
				Rectangle secondHalf = new Rectangle(0, getHeight() / 2, getWidth(), getHeight());
				if (startColor != null) {
					JideSwingUtilities.fillGradient((Graphics2D) g, firstHalf, startColor, midColor, true);
				}
				if (endColor != null) {
					g.setColor(endColor);
					g.fillRect(secondHalf.x, secondHalf.y, secondHalf.width, secondHalf.height);
				}
				break;
			}
			// Top half is solid startColor and the bottom half blends midColor into endColor.
			case PaintType_Fill_Gradient_Vertical: {
				Rectangle firstHalf = new Rectangle(0, 0, getWidth(), getHeight() / 2);
				Rectangle secondHalf = new Rectangle(0, getHeight() / 2, getWidth(), getHeight());
				g.setColor(startColor);
				g.fillRect(firstHalf.x, firstHalf.y, firstHalf.width, firstHalf.height);
				if (endColor != null) {
					JideSwingUtilities.fillGradient((Graphics2D) g, secondHalf, midColor, endColor, true);
				}
				break;
			}
			// Top half runs startColor to midColor and bottom half midColor to endColor, so
			// midColor appears exactly at the centre line.
			case PaintType_Vertical: {
				Rectangle firstHalf = new Rectangle(0, 0, getWidth(), getHeight() / 2);
				Rectangle secondHalf = new Rectangle(0, getHeight() / 2, getWidth(), getHeight());
				if (startColor != null) {
					JideSwingUtilities.fillGradient((Graphics2D) g, firstHalf, startColor, midColor, true);
				}
				if (endColor == null) {
					return;
				}
				JideSwingUtilities.fillGradient((Graphics2D) g, secondHalf, midColor, endColor, true);
				break;
			}
			// Left-to-right version of the three-stop vertical gradient, meeting midColor at
			// width/2.
			case PaintType_Horizontal: {
				Rectangle firstHalf = new Rectangle(0, 0, getWidth() / 2, getHeight());
				Rectangle secondHalf = new Rectangle(getWidth() / 2, 0, getWidth() / 2, getHeight());
				if (startColor != null) {
					JideSwingUtilities.fillGradient((Graphics2D) g, firstHalf, startColor, midColor, false);
				}
				if (endColor == null) {
					return;
				}
				JideSwingUtilities.fillGradient((Graphics2D) g, secondHalf, midColor, endColor, false);
				break;
			}
			// Any other type value draws nothing beyond the background from super.
			default:
				break;
			}
		}
	}
}
