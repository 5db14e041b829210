/*
 * Shows a panel inside a popup dialog that is created once per dialog type and then reused. show
 * finds the owner window, takes the cached JDialog or creates and stores one, swaps in the new
 * panel, then packs, centres and displays it. The shorter overloads default to non-modal and to
 * the type's own title string, and confirm wraps a standard OK/Cancel prompt.
 */
package allone.station.bank.ui.dialog;

import allone.station.bank.config.BankClientLang;

import java.awt.Component;
import java.awt.Window;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class BankDialogHelper { // 弹出界面管理类

	// one cached dialog per dialog type
	private static HashMap dialogs = new HashMap();

	public static void show(Component componentInWindow, JComponent panel,
			BC_DialogType type, String title, boolean modal) {

		if (title == null) {
			title = type.getTitle_Langid();
		}

		Window parentWindow = componentInWindow == null ? null // no owner window
				: componentInWindow instanceof Window ? (Window) componentInWindow
						: // here: either that window
						// itself, ...
						SwingUtilities.getWindowAncestor(componentInWindow); // ..
																				// or
																				// an
																				// ancestor

		JDialog dialog = null;
		// A cached dialog keeps the owner window it was first created with; later calls only
		// update its title, modality and content.
		if (dialogs.containsKey(type)) {
			dialog = (JDialog) dialogs.get(type);
		} else {
			dialog = new JDialog(parentWindow, title);
			dialogs.put(type, dialog);
		}

		dialog.setTitle(title);
		dialog.setModal(modal);

		// Clearing first leaves only the latest panel in the dialog instead of stacking panels
		// from earlier calls.
		dialog.getContentPane().removeAll();
		dialog.getContentPane().add(panel);
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true); 
	}

	public static void show(Component componentInWindow, JComponent panel,
			BC_DialogType type, String title) {
		show(componentInWindow, panel, type, title, false);
	}

	public static void show(Component componentInWindow, JComponent panel,
			BC_DialogType type) {
		show(componentInWindow, panel, type, null);
	}

	public static void main(String[] args) {
	}

	public static boolean confirm(Component componentInWindow, String message) {
		int choice = JOptionPane.showConfirmDialog(componentInWindow, message,
				BankClientLang.LANG1064, JOptionPane.OK_CANCEL_OPTION);
		// Cancel and closing the prompt both give false.
		return choice == JOptionPane.OK_OPTION;
	}
}
