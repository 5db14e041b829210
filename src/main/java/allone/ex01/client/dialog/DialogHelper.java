package allone.ex01.client.dialog;

import java.awt.Component;
import java.awt.Window;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * 弹出界面管理类: shows a panel in a dialog owned by the window of a component. One dialog is
 * kept per dialog type and reused, showing only the latest panel.
 */
public class DialogHelper {

	private static HashMap dialogs = new HashMap();

	public static void showDialog(Component componentInWindow, JComponent panel, DialogType type,
			String title) {
		// A null title falls back to the string stored in the dialog type.
		if (title == null) {
			title = type.getTitle_Langid();
		}
		Window parentWindow = componentInWindow == null ? null
				: componentInWindow instanceof Window ? (Window) componentInWindow
						: SwingUtilities.getWindowAncestor(componentInWindow);

		JDialog dialog = (JDialog) dialogs.get(type);
		if (dialog == null) {
			dialog = new JDialog(parentWindow, title);
			dialogs.put(type, dialog);
		}
		dialog.setTitle(title);
		dialog.getContentPane().removeAll();
		dialog.getContentPane().add(panel);
		dialog.pack();
		dialog.setLocationRelativeTo(parentWindow);
		dialog.setVisible(true);
	}
}
