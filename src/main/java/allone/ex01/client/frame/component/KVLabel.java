/*
 * Shows a key name and a value side by side, left-aligned, on a transparent panel. The key object
 * is only stored and returned by getKey. The displayed texts come from keyName and value, and each
 * update method changes both the stored field and its label. Subclasses can override
 * convertValueToString to change how values are shown.
 */
package allone.ex01.client.frame.component;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class KVLabel extends JPanel {

	private Object key;
	private String keyName;
	private Object value;

	private JLabel keyLabel;
	private JLabel valueLabel;

	public KVLabel(Object key, String keyName, Object value) {
		this.key = key;
		this.keyName = keyName;
		this.value = value;
		this.initComponent();
	}

	public Object getKey() {
		return key;
	}

	public void setKeyFont(Font font) {
		keyLabel.setFont(font);
	}

	public Font getKeyFont() {
		return keyLabel.getFont();
	}

	public Font getValueFont() {
		return valueLabel.getFont();
	}

	public void setValueFont(Font font) {
		valueLabel.setFont(font);
	}

	public void updateKeyName(String keyName) {
		this.keyName = keyName;
		keyLabel.setText(keyName);
	}

	public void updateValue(Object value) {
		this.value = value;
		valueLabel.setText(convertValueToString(value));
	}

	public JLabel getValueLabel() {
		return valueLabel;
	}

	public void updateColor(Color color) {
		keyLabel.setForeground(color);
		valueLabel.setForeground(color);
	}

	private void initComponent() {
		this.setOpaque(false);
		keyLabel = new JLabel(keyName);
		valueLabel = new JLabel(convertValueToString(value));
		this.setLayout(new FlowLayout(FlowLayout.LEFT));
		// FlowLayout does nothing with the "fix" constraint; the key label is simply placed before
		// the value label.
		this.add(keyLabel, "fix");
		this.add(valueLabel);
	}

	protected String convertValueToString(Object value) {
		// Concatenating with an empty string turns a null value into the text "null" instead of
		// throwing.
		return value + "";
	}
}
