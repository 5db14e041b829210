package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;

import com.jidesoft.swing.JideToggleButton;
import com.jidesoft.swing.JideToggleButton.ToggleButtonModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.SwingConstants;

/**
 * 按钮面板
 * 
 */
public class GradientToggleButton extends JideToggleButton {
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
	public Color foreground_Enabled = Color.BLACK;

	/**
	 * Constructs a button with no text or icon.
	 * 
	 */
	public GradientToggleButton() {
		// Constructors funnel into the (text, icon, selected) constructor, which builds the label,
		// layout and listener.
		this(null, null, false);
	}

	/**
	 * Constructs a button with an icon.
	 * 
	 * @param icon
	 *            the initial icon of the button.
	 */
	public GradientToggleButton(Icon icon) {
		this(null, icon, false);
	}

	/**
	 * Creates an initially selected or deselected toggle button with the
	 * specified image but no text.
	 * 
	 * @param icon
	 *            the image that the button should display
	 * @param selected
	 *            if true, the button is initially selected; otherwise, the
	 *            button is initially unselected
	 */
	public GradientToggleButton(Icon icon, boolean selected) {
		this(null, icon, selected);
	}

	/**
	 * Constructs a button with text.
	 * 
	 * @param text
	 *            the text of the button
	 */
	public GradientToggleButton(String text) {
		this(text, null, false);
	}

	/**
	 * Creates a toggle button with the specified text and selection state.
	 * 
	 * @param text
	 *            the text of the toggle button
	 * @param selected
	 *            if true, the button is initially selected; otherwise, the
	 *            button is initially unselected
	 */
	public GradientToggleButton(String text, boolean selected) {
		this(text, null, selected);
	}

	/**
	 * Constructs a button where properties are taken from the Action supplied.
	 * 
	 * @param a
	 *            the action used to specify the new button
	 */
	public GradientToggleButton(Action a) {
		this();
		// The action is applied only after full construction, so its text and icon reach the label
		// through the overrides.
		setAction(a);
	}

	/**
	 * Constructs a button with initial text and icon. It's creating a button
	 * with unselected state.
	 * 
	 * @param text
	 *            the text of the button
	 * @param icon
	 *            the Icon image to display on the button
	 */
	public GradientToggleButton(String text, Icon icon) {
		this(text, icon, false);
	}

	/**
	 * Constructs a button with initial text, icon and selected state.
	 * 
	 * @param text
	 *            the text of the button
	 * @param icon
	 *            the Icon image to display on the button
	 * @param selected
	 *            the initial selected state of the button
	 */
	public GradientToggleButton(String text, Icon icon, boolean selected) {
		// Create the model
		setModel(new ToggleButtonModel());
		// Selection must follow setModel, since it is written to the new model. The listener does
		// not exist yet, so updateColor below applies the selected palette directly.
		this.getModel().setSelected(selected);

		// initialize
		init(text, icon);
		// This margin belongs to the button itself. Label padding goes through setLabelMargin.
		this.setMargin(new Insets(1, 1, 1, 1));
		this.setLayout(new BorderLayout());
		// The label fills the BorderLayout center and so covers the whole button.
		this.add(label);
		this.label.setFocusable(true);
		this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		// Initial colors are applied here because the change listener is attached only afterwards.
		updateColor();

		this.setBorder(BorderFactory.createLineBorder(ClientColor.Color_GradientToggleButton_Border_Default));
		this.initStateListener();
	}

	/**
	 * 设置边框颜色
	 * 
	 * @param color
	 */
	public void setBorderColor(Color color) {
		// This replaces any existing border with a one-pixel line border.
		this.setBorder(BorderFactory.createLineBorder(color));
	}

	/**
	 * 初始化监听器
	 */
	private void initStateListener() {
		this.addChangeListener(new GradientToggleButtonChangeListener(this));
	}

	/**
	 * 更新颜色状态
	 */
	final void updateColor() {
		// Pressed state is not checked, unlike GradientButton. Rollover and selection alone choose
		// the palette, so a selected button under the mouse shows its selected colors lightened.
		if (this.getModel().isRollover()) {
			if (this.isEnabled()) {
				if (this.isSelected()) {
					// The start color is kept while mid and end are lightened. A null mid or end
					// is skipped, and the label keeps that color from the previous state.
					label.setStartColor(startbg_Selected);
					if (midbg_Selected != null) {
						label.setMidColor(midbg_Selected.brighter());
					}
					if (endbg_Selected != null) {
						label.setEndColor(endbg_Selected.brighter());
					}
					label.setForeground(foreground_Enabled);
				} else {
					label.setStartColor(startbg);
					if (midbg != null) {
						label.setMidColor(midbg.brighter());
					}
					if (endbg != null) {
						label.setEndColor(endbg.brighter());
					}
					label.setForeground(foreground_Enabled);
				}
			} else {
				// Disabled paints the three stops with the _Unabled colors, selected or not.
				label.setStartColor(startbg_Unabled);
				label.setMidColor(midbg_Unabled);
				label.setEndColor(endbg_Unabled);
				label.setForeground(foreground_Unabled);
			}
		} else {
			if (this.isEnabled()) {
				if (this.isSelected()) {
					label.setStartColor(startbg_Selected);
					// Mid and end colors are passed through even when null.
					label.setMidColor(midbg_Selected);
					label.setEndColor(endbg_Selected);
					label.setForeground(foreground_Enabled);
				} else {
					label.setStartColor(startbg);
					label.setMidColor(midbg);
					label.setEndColor(endbg);
					label.setForeground(foreground_Enabled);
				}
			} else {
				label.setStartColor(startbg_Unabled);
				label.setMidColor(midbg_Unabled);
				label.setEndColor(endbg_Unabled);
				label.setForeground(foreground_Unabled);
			}
		}
		// The label background is rewritten on every state change, so a background set elsewhere
		// does not survive the next update.
		label.setBackground(ClientColor.Color_PriceTableCell_bg);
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
		// An override called from the superclass constructor sees label still null, since field
		// initializers run after it. The icon is kept only on the label, not through
		// super.setIcon.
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
		// foreground_Enabled is also a public field. Assigning it directly skips updateColor and
		// shows only at the next state change, while this setter applies it at once.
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
