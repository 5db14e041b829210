package unnamed;

import javax.swing.JComponent;

/**
 * 绑定keyStroke
 */
public interface KeyBinder {

	/**
	 * 绑定
	 */
	void bindKey(JComponent component, KeyBinding binding);
}
