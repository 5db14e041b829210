package jedi.v7.P1.client.tool.plug;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * 有界面的插件: it offers a menu item in the tools menu and shows its UI in a dialog.
 */
public interface IUIPlug extends IPlug {

	Window getOwnerWindow();

	void setOwnerWindow(Window ownerWindow);

	JComponent createUI();

	JMenuItem getMenuItem();

	Action createPlugAction();

	JButton getActionButton();

	void showCalcDialog();
}
