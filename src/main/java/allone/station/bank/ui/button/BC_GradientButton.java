/*
 * Paints a JideButton face through one child BC_GradientLabel that fills its BorderLayout, and
 * forwards text, icon, font, alignment and margin to that label. updateColor picks three gradient
 * stops and a foreground from the model's pressed, selected and rollover state and from whether
 * the button is enabled. ColorUpdateListener calls it on every change event. Each colour setter
 * stores its value and calls updateColor, so the change shows at once.
 */
package allone.station.bank.ui.button;

import allone.station.bank.config.BankClientColors;
import allone.station.bank.ui.label.BC_GradientLabel;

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

/**
 * A button with gradient color. 基于渐变实现的按钮
 */
public class BC_GradientButton extends JideButton {
	
	private static final long serialVersionUID = 8010279845805868596L;
	/**
	 * Field initialisers run only after the superclass constructor returns, so any overridden
	 * setter called while that constructor runs sees a null label; this is what the null checks
	 * below guard.
	 */
	private BC_GradientLabel label = new BC_GradientLabel(0);
	/**
	 * 默认的渐变背景色
	 */
	private Color startbg = Color.decode("#FEFEFE");
	private Color midbg = Color.decode("#F1F1F1");
	private Color endbg = Color.decode("#C9C9C9");
	private Color startbg_Selected = Color.decode("#B2B2B2");
	private Color midbg_Selected = Color.decode("#DEDEDE");
	private Color endbg_Selected = Color.decode("#E1E1E1");
	
	private Color startbg_Unabled = Color.LIGHT_GRAY;
	private Color midbg_Unabled = Color.LIGHT_GRAY;
	private Color endbg_Unabled = Color.LIGHT_GRAY;
	private Color foreground_Unabled = Color.darkGray;
	private Color foreground_Enabled = Color.BLACK;
	
	/**
	 * Forwards to the label; the meaning of the pt values lies in BC_GradientLabel.
	 */
	public  void setPaintType(int pt) {
		label.setPaintType(pt);
	}
	
	public BC_GradientButton() {
		// Every constructor ends in the (String, Icon) constructor, where all setup happens.
		this(null, null);
	}

	public BC_GradientButton(Icon icon) {
		this(null, icon);
	}

	public BC_GradientButton(String text) {
		this(text, null);
	}

	public BC_GradientButton(Action action) {
		this();
		// setAction runs after full setup, so the action's text and icon reach the label through
		// the overridden setText and setIcon.
		setAction(action);
	}

	public BC_GradientButton(String text, Icon icon) {
		setModel(new DefaultButtonModel());
		// AbstractButton.init calls setText and setIcon, which the overrides route to the label,
		// so the label must already exist.
		init(text, icon);
		setLabelMargin(new Insets(3, 7, 3, 7));
		setLayout(new BorderLayout());
		add(label);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		// Applies the normal colours once; later state changes arrive through the listener added
		// below.
		updateColor();
		setBorder(BorderFactory.createLineBorder(BankClientColors.borderColor));
		initStateListener();
	}
	
	public void setBorderColor(Color color) {
		setBorder(BorderFactory.createLineBorder(color));
	}

	private void initStateListener() {
		addChangeListener(new ColorUpdateListener(this));
	}
	
	/**
	 * The order of precedence is pressed or selected, then rollover, then normal. A disabled
	 * button paints its gradient stops with the _Unabled colors, whatever its state.
	 */
	final void updateColor() {
		// 按下或选中
		if (getModel().isPressed() || isSelected()) {
			// A disabled button uses the _Unabled stops and foreground in every state.
			if (isEnabled()) {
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
		} else if (getModel().isRollover()) {
			if (isEnabled()) {
				// Rollover keeps the start stop and brightens the others; with the defaults
				// #F1F1F1 and #C9C9C9 both brighten past 255 per channel and clamp to white.
				label.setStartColor(startbg);
				// These null checks guard brighter(); in the other branches a null stop is passed
				// to the label as is.
				if( 	midbg != null ){
					label.setMidColor(midbg.brighter());
				}
				if( 	endbg != null ){
					label.setEndColor(endbg.brighter());
				}
				label.setForeground(foreground_Enabled);
			} else {
				label.setStartColor(startbg_Unabled);
				label.setMidColor(midbg_Unabled);
				label.setEndColor(endbg_Unabled);
				label.setForeground(foreground_Unabled);
			}
		} else {
			if (isEnabled()) {
				label.setStartColor(startbg);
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
		// Repaints so a colour change made outside a model event also shows.
		repaint();
	}

	public void setLabelMargin(Insets insets) {
		label.setMargin(insets);
	}

	public Insets getLabelMargin() {
		return label.getMargin();
	}

	public void setIcon(Icon icon) {
		if (label != null) {
			label.setIcon(icon);
		}
	}

	public Icon getIcon() {
		if (label != null) {
			return label.getIcon();
		}
		return null;
	}

	public void setText(String text) {
		if (label != null) {
			label.setText(text);
		}
	}

	public String getText() {
		if (label != null)
			return label.getText();
		else
			return "";
	}

	public Font getFont() {
		// Falls back to the button's own font while the label is not yet created.
		if (label == null)
			return super.getFont();
		else
			return label.getFont();
	}

	public void setFont(Font font) {
		// Both the button and the label hold the font, but getFont reads the label's.
		super.setFont(font);
		if (label != null)
			label.setFont(font);
	}

	public void setForeground(Color color) {
		// The label's foreground is overwritten on the next updateColor with foreground_Enabled or
		// foreground_Unabled.
		super.setForeground(color);
		if (label != null) {
			label.setForeground(color);
		}
	}

	public void setHorizontalAlignment(int alignment) {
		// Alignment is kept only on the label, since the label draws the text.
		label.setHorizontalAlignment(alignment);
	}

	public int getHorizontalAlignment() {
		return label.getHorizontalAlignment();
	}

	public Color getMidbg() {
		return midbg;
	}

	public void setMidbg(Color midbg) {
		// This and each colour setter below call updateColor, so the new value shows without
		// waiting for a state change.
		this.midbg = midbg;
		updateColor();
	}

	public Color getEndbg() {
		return endbg;
	}

	public void setEndbg(Color endbg) {
		this.endbg = endbg;
		updateColor();
	}

	public Color getStartbg_Unabled() {
		return startbg_Unabled;
	}

	public void setStartbg_Unabled(Color startbg_Unabled) {
		this.startbg_Unabled = startbg_Unabled;
		updateColor();
	}

	public Color getMidbg_Unabled() {
		return midbg_Unabled;
	}

	public void setMidbg_Unabled(Color midbg_Unabled) {
		this.midbg_Unabled = midbg_Unabled;
		updateColor();
	}

	public Color getEndbg_Unabled() {
		return endbg_Unabled;
	}

	public void setEndbg_Unabled(Color endbg_Unabled) {
		this.endbg_Unabled = endbg_Unabled;
		updateColor();
	}

	public Color getForeground_Unabled() {
		return foreground_Unabled;
	}

	public void setForeground_Unabled(Color foreground_Unabled) {
		this.foreground_Unabled = foreground_Unabled;
		updateColor();
	}

	public Color getStartbg() {
		return startbg;
	}

	public void setStartbg(Color startbg) {
		this.startbg = startbg;
		updateColor();
	}

	public Color getForeground_Enabled() {
		return foreground_Enabled;
	}

	public void setForeground_Enabled(Color foreground_Enabled) {
		this.foreground_Enabled = foreground_Enabled;
		updateColor();
	}

	public Color getStartbg_Selected() {
		return startbg_Selected;
	}

	public void setStartbg_Selected(Color startbg_Selected) {
		this.startbg_Selected = startbg_Selected;
		updateColor();
	}

	public Color getMidbg_Selected() {
		return midbg_Selected;
	}

	public void setMidbg_Selected(Color midbg_Selected) {
		this.midbg_Selected = midbg_Selected;
		updateColor();
	}

	public Color getEndbg_Selected() {
		return endbg_Selected;
	}

	public void setEndbg_Selected(Color endbg_Selected) {
		this.endbg_Selected = endbg_Selected;
		updateColor();
	}

}
