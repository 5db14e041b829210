/*
 * Shows a component inside an undecorated modal dialog owned by the window that contains a given
 * component, and remembers that dialog per owner window for later lookup. The cache holds owner
 * windows as weak keys and dialogs through weak references, and every access goes through one
 * lock. Each showInDialog call builds a fresh dialog, which replaces the cached one, and returns
 * it packed and centred but not yet visible, so the caller must show it.
 */
package allone.ex01.client.dialog;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * 共享的 Dialog
 */
public class SharedDialogs {

	/**
	 * Owner window to a WeakReference of the last dialog created for it.
	 */
	private static WeakHashMap dialogCache = new WeakHashMap();
	private static Object lock = new Object();

	/**
	 * 在对话框中展示 comp
	 */
	public static JDialog showInDialog(Component parent, final JComponent comp) {
		Window mainFrame = SwingUtilities.getWindowAncestor(parent);
		// A parent that is not inside any window gets no dialog.
		if (mainFrame == null) {
			return null;
		}

		JDialog dialog;
		synchronized (lock) {
			dialog = createDialog(mainFrame);
			if (dialog != null) {
				dialogCache.put(mainFrame, new WeakReference(dialog));
			}
		}
		if (dialog == null) {
			return null;
		}
		comp.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));

		dialog.getContentPane().removeAll();
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(comp);
		panel.setBorder(BorderFactory.createLineBorder(ClientColor.Color_SysUndecorateDialogBorder, 3));
		dialog.getContentPane().add(panel);
		dialog.pack();
		JEDIUIUtil.locateOwnerCenter(dialog);

		return dialog;
	}

	/**
	 * 返回 parent 窗口对应的对话框
	 */
	public static JDialog getDialog(Component parent) {
		Window mainFrame = SwingUtilities.getWindowAncestor(parent);
		if (mainFrame == null) {
			return null;
		}
		JDialog dialog = null;
		synchronized (lock) {
			if (dialogCache.containsKey(mainFrame)) {
				// The reference may already be cleared, so null can be returned even though the
				// key is still present.
				dialog = (JDialog) ((WeakReference) dialogCache.get(mainFrame)).get();
			}
		}
		return dialog;
	}

	private static JDialog createDialog(Window parent) {
		JDialog dialog;
		if (parent instanceof Frame) {
			dialog = new JDialog((Frame) parent, true);
		}
		else if (parent instanceof Dialog) {
			dialog = new JDialog((Dialog) parent, true);
		}
		else {
			// Only Frame or Dialog owners are supported; for any other window showInDialog returns
			// null and caches nothing.
			return null;
		}
		dialog.setLocationRelativeTo(parent);
		dialog.setUndecorated(true);
		return dialog;
	}

}
