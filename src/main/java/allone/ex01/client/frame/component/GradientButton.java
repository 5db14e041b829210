package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;

import com.jidesoft.swing.JideButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.SwingConstants;

/**
 * 按钮面板
 * 
 */
public class GradientButton extends JideButton {
	// 按钮面板中的标签
	private GradientLabel label = new GradientLabel(SwingConstants.CENTER);

	// 正常状态时起始渐变色
	private Color startbg = Color.decode("#FEFEFE");
	// 正常状态时中间渐变色
	private Color midbg = Color.decode("#F1F1F1");
	// 正常状态时终止渐变色
	private Color endbg = Color.decode("#C9C9C9");
	// 选择状态时起始渐变色
	private Color startbg_Selected = Color.decode("#B2B2B2");
	// 选择状态时中间渐变色
	private Color midbg_Selected = Color.decode("#DEDEDE");
	// 选择状态时终止渐变色
	private Color endbg_Selected = Color.decode("#E1E1E1");
	// 禁用状态时起始渐变色
	private Color startbg_Unabled = Color.LIGHT_GRAY;
	// 禁用状态时中间渐变色
	private Color midbg_Unabled = Color.LIGHT_GRAY;
	// 禁用状态时终止渐变色
	private Color endbg_Unabled = Color.LIGHT_GRAY;
	// 禁用状态前景色
	private Color foreground_Unabled = Color.darkGray;
	// 正常状态前景色
	private Color foreground_Enabled = Color.BLACK;

	/**
	 * Constructs a button with no text or icon.
	 */
	public GradientButton() {
		// Every constructor except the Action one funnels into the (text, icon) constructor, which
		// builds the label, layout and listener.
		this(null, null);
	}

	/**
	 * 设置颜色渐变模式
	 * 
	 * @param paintType
	 */
	public void setPaintType(int paintType) {
		this.label.setPaintType(paintType);
	}

	/**
	 * Constructs a button with an icon.
	 * 
	 * @param icon
	 *            the initial icon of the button.
	 */
	public GradientButton(Icon icon) {
		this(null, icon);
	}

	/**
	 * Constructs a button with text.
	 * 
	 * @param text
	 *            the text of the button
	 */
	public GradientButton(String text) {
		this(text, null);
	}

	/**
	 * Constructs a button where properties are taken from the Action supplied.
	 * 
	 * @param a
	 *            the action used to specify the new button
	 */
	public GradientButton(Action a) {
		this();
		// The action is applied only after full construction, so the text and icon it carries
		// reach the label through the setText and setIcon overrides.
		setAction(a);
	}

	/**
	 * Constructs a button with initial text and an icon.
	 * 
	 * @param text
	 *            the text of the button
	 * @param icon
	 *            the Icon image to display on the button
	 */
	public GradientButton(String text, Icon icon) {
		// Create the model
		setModel(new DefaultButtonModel());

		// initialize
		init(text, icon);
		// init has already routed text and icon into the label through the overrides below. The
		// label gets 3 pixels of padding top and bottom and 7 left and right.
		this.setLabelMargin(new Insets(3, 7, 3, 7));
		// A single add into a BorderLayout puts the label in CENTER, so it stretches over the
		// whole button and its gradient forms the visible face.
		this.setLayout(new BorderLayout());
		this.add(label);
		this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		// Colors are applied once here because the change listener is attached only afterwards and
		// never sees the initial state.
		updateColor();

		this.setBorder(BorderFactory.createLineBorder(ClientColor.Color_GradientButton_Border_Default));
		this.initStateListener();
	}

	/**
	 * 设置边框颜色
	 * 
	 * @param color
	 */
	public void setBorderColor(Color color) {
		// This replaces the whole border, including one set by other code, with a one-pixel line
		// border.
		this.setBorder(BorderFactory.createLineBorder(color));
	}

	/**
	 * 初始化监听器
	 */
	private void initStateListener() {
		this.addChangeListener(new GradientButtonChangeListener(this));
	}

	/**
	 * 更新颜色状态
	 */
	final void updateColor() {
		// Pressed or selected outranks rollover, and both show the selected palette. Rollover only
		// lightens the normal palette.
		if (!this.getModel().isPressed() && !isSelected()) {
			if (this.getModel().isRollover()) {
				if (this.isEnabled()) {
					// startbg is kept as is while mid and end are lightened with brighter(). A
					// null mid or end is skipped, and the label keeps that color from its previous
					// state.
					label.setStartColor(startbg);
					if (midbg != null) {
						label.setMidColor(midbg.brighter());
					}
					if (endbg != null) {
						label.setEndColor(endbg.brighter());
					}
					label.setForeground(foreground_Enabled);
				} else {
					// The disabled state paints the three stops with startbg_Unabled,
					// midbg_Unabled and endbg_Unabled.
					label.setStartColor(startbg_Unabled);
					label.setMidColor(midbg_Unabled);
					label.setEndColor(endbg_Unabled);
					label.setForeground(foreground_Unabled);
				}
			} else {
				if (this.isEnabled()) {
					label.setStartColor(startbg);
					// midbg and endbg are passed through even when null.
					label.setMidColor(midbg);
					label.setEndColor(endbg);
					label.setForeground(foreground_Enabled);
				} else {
					label.setStartColor(startbg_Unabled);
					label.setMidColor(midbg_Unabled);
					label.setEndColor(endbg_Unabled);
					label.setForeground(foreground_Unabled);
				}
			}
		} else {
			if (this.isEnabled()) {
				label.setStartColor(startbg_Selected);
				label.setMidColor(midbg_Selected);
				label.setEndColor(endbg_Selected);
				label.setForeground(foreground_Enabled);
			} else {
				label.setStartColor(startbg_Unabled);
				label.setMidColor(midbg_Unabled);
				label.setEndColor(endbg_Unabled);
				label.setForeground(foreground_Unabled);
			}
		}
		this.repaint();
	}

	/**
	 * 设置在按钮面板中标签的外边距
	 * 
	 * @param insets
	 */
	public void setLabelMargin(Insets insets) {
		this.label.setMargin(insets);
	}

	/**
	 * 获取在按钮面板中标签的外边距
	 * 
	 * @return
	 */
	public Insets getLabelMargin() {
		return this.label.getMargin();
	}

	/**
	 * 设置图标
	 */
	@Override
	public void setIcon(Icon icon) {
		// An override called from the superclass constructor runs before field initializers, while
		// label is still null. The guard covers that case. The icon is kept only on the label, not
		// through super.setIcon.
		if (this.label != null) {
			this.label.setIcon(icon);
		}
		return;
	}

	/**
	 * 获取图标
	 * 
	 * @return
	 */
	@Override
	public Icon getIcon() {
		if (this.label != null) {
			return this.label.getIcon();
		}
		return null;
	}

	/**
	 * 设置显示的文字
	 */
	@Override
	public void setText(String text) {
		if (this.label != null) {
			this.label.setText(text);
		}
		return;
	}

	/**
	 * 获取显示的文字
	 * 
	 * @return
	 */
	@Override
	public String getText() {
		if (this.label != null) {
			return this.label.getText();
		}
		// An empty string, not null, is returned while label is null.
		return "";
	}

	/**
	 * 获取字体
	 */
	@Override
	public Font getFont() {
		if (label == null) {
			// This falls back to the button's own font until the label exists.
			return super.getFont();
		}
		return label.getFont();
	}

	/**
	 * 设置字体
	 */
	@Override
	public void setFont(Font font) {
		// The button keeps the font too, but getFont reports the label's font once the label
		// exists.
		super.setFont(font);
		if (this.label != null) {
			this.label.setFont(font);
		}
	}

	/**
	 * 设置前景色
	 */
	@Override
	public void setForeground(Color fgColor) {
		// The label color set here lasts only until the next updateColor, which replaces it with
		// foreground_Enabled or foreground_Unabled.
		super.setForeground(fgColor);
		if (this.label != null) {
			label.setForeground(fgColor);
		}
	}

	/**
	 * 设置水平方向对齐方式
	 */
	@Override
	public void setHorizontalAlignment(int alignment) {
		this.label.setHorizontalAlignment(alignment);
	}

	/**
	 * 返回水平方向对齐方式
	 */
	@Override
	public int getHorizontalAlignment() {
		return this.label.getHorizontalAlignment();
	}

	/**
	 * 获取中间颜色渐变色
	 * 
	 * @return
	 */
	public Color getMidbg() {
		return midbg;
	}

	/**
	 * 设置中间颜色渐变色
	 * 
	 * @param midbg
	 */
	public void setMidbg(Color midbg) {
		// Each color setter repaints at once through updateColor. A null color is accepted.
		this.midbg = midbg;
		updateColor();
	}

	/**
	 * 获取未选中状态目标颜色渐变色
	 * 
	 * @return
	 */
	public Color getEndbg() {
		return endbg;
	}

	/**
	 * 设置目标颜色渐变色
	 * 
	 * @param endbg
	 */
	public void setEndbg(Color endbg) {
		this.endbg = endbg;
		updateColor();
	}

	/**
	 * 获取禁用状态时，标签初始颜色渐变色
	 * 
	 * @return
	 */
	public Color getStartbg_Unabled() {
		return startbg_Unabled;
	}

	/**
	 * 设置禁用状态时，标签初始颜色渐变色
	 * 
	 * @param startbg_Unabled
	 */
	public void setStartbg_Unabled(Color startbg_Unabled) {
		this.startbg_Unabled = startbg_Unabled;
		updateColor();
	}

	/**
	 * 获取禁用状态时，标签中间颜色渐变色
	 * 
	 * @return
	 */
	public Color getMidbg_Unabled() {
		return midbg_Unabled;
	}

	/**
	 * 设置禁用状态时，标签中间颜色渐变色
	 * 
	 * @param midbg_Unabled
	 */
	public void setMidbg_Unabled(Color midbg_Unabled) {
		this.midbg_Unabled = midbg_Unabled;
		updateColor();
	}

	/**
	 * 获取禁用状态时，标签目标颜色渐变色
	 * 
	 * @return
	 */
	public Color getEndbg_Unabled() {
		return endbg_Unabled;
	}

	/**
	 * 设置禁用状态时，标签目标颜色渐变色
	 * 
	 * @param endbg_Unabled
	 */
	public void setEndbg_Unabled(Color endbg_Unabled) {
		this.endbg_Unabled = endbg_Unabled;
		updateColor();
	}

	/**
	 * @return the foreground_Unabled
	 */
	public Color getForeground_Unabled() {
		return foreground_Unabled;
	}

	/**
	 * @param foreground_Unabled
	 *            the foreground_Unabled to set
	 */
	public void setForeground_Unabled(Color foreground_Unabled) {
		this.foreground_Unabled = foreground_Unabled;
		updateColor();
	}

	/**
	 * @return the startbg
	 */
	public Color getStartbg() {
		return startbg;
	}

	/**
	 * @param startbg
	 *            the startbg to set
	 */
	public void setStartbg(Color startbg) {
		this.startbg = startbg;
		updateColor();
	}

	/**
	 * @return the foreground_Enabled
	 */
	public Color getForeground_Enabled() {
		return foreground_Enabled;
	}

	/**
	 * @param foreground_Enabled
	 *            the foreground_Enabled to set
	 */
	public void setForeground_Enabled(Color foreground_Enabled) {
		this.foreground_Enabled = foreground_Enabled;
		updateColor();
	}

	/**
	 * @return the startbg_Selected
	 */
	public Color getStartbg_Selected() {
		return startbg_Selected;
	}

	/**
	 * @param startbg_Selected
	 *            the startbg_Selected to set
	 */
	public void setStartbg_Selected(Color startbg_Selected) {
		this.startbg_Selected = startbg_Selected;
		updateColor();
	}

	/**
	 * @return the midbg_Selected
	 */
	public Color getMidbg_Selected() {
		return midbg_Selected;
	}

	/**
	 * @param midbg_Selected
	 *            the midbg_Selected to set
	 */
	public void setMidbg_Selected(Color midbg_Selected) {
		this.midbg_Selected = midbg_Selected;
		updateColor();
	}

	/**
	 * @return the endbg_Selected
	 */
	public Color getEndbg_Selected() {
		return endbg_Selected;
	}

	/**
	 * @param endbg_Selected
	 *            the endbg_Selected to set
	 */
	public void setEndbg_Selected(Color endbg_Selected) {
		this.endbg_Selected = endbg_Selected;
		updateColor();
	}
}
