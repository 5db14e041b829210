/*
 * Binds a keystroke and modifiers to an action listener that handles it.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.KeyStroke;

/**
 * 键盘快捷键配置结构
 */
public interface KeyBinding extends ActionListener {
	public KeyStroke getKeyStroke();

	public int getModifiers();

}
