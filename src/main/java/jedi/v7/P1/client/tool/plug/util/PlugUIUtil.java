/*
 * Swing helpers for placing windows, mapping table columns, adjusting fonts, showing a component
 * in a new dialog or frame, and opening a URL in the desktop browser. showAtDialog and showAtFrame
 * pack the new window and center it through locateOwnerCenter before making it visible.
 */
package jedi.v7.P1.client.tool.plug.util;

import java.awt.Desktop;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.IOException;
import java.io.Serializable;
import java.net.URI;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;

public class PlugUIUtil implements Serializable {
	/**
	 * 居中某一个窗口
	 * <p>
	 * 1、找到其父窗口,如果没有父窗口，居中桌面
	 * <p>
	 * 2、居中
	 * 
	 * @param w
	 *            this component
	 */
	public static void locateOwnerCenter(Window w) {
		Window parent = w.getOwner();
		// A missing or hidden owner means centering on the screen: an 800x600 window on a
		// 1920x1080 screen lands at (560, 240). A window larger than its owner gets a negative
		// offset.
		if (parent == null || !parent.isShowing()) {
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension frameSize = w.getSize();
			w.setLocation((screenSize.width - frameSize.width) / 2,
					(screenSize.height - frameSize.height) / 2);
		} else {
			Point p = parent.getLocation();
			Dimension parentSize = parent.getSize();
			Dimension frameSize = w.getSize();
			w.setLocation(p.x + (parentSize.width - frameSize.width) / 2, p.y
					+ (parentSize.height - frameSize.height) / 2);
		}
	}

	/**
	 * 
	 * TODO 得到列视图下的列索引组
	 * 
	 * @param m
	 * @return
	 */
	public static int[] getVisibleColumnIndexArray(JTable m) {
		int cCount = m.getColumnCount();
		int[] cArr = new int[cCount];
		for (int i = 0; i < cCount; i++) {
			// Entry i holds the model index of the column shown at view position i, so after the
			// third column is dragged to the front the array starts with 2.
			cArr[i] = m.convertColumnIndexToModel(i);
		}
		return cArr;
	}

	public static void updateFont(JComponent com, Font font) {
		if (font == null || com.getFont() == null) {
			return;
		}
		// Keeps the component's font family and takes only style and size from font.
		com.setFont(com.getFont().deriveFont(font.getStyle(), font.getSize()));
	}

	/**
	 * 在一个对话框里面，显示一个组件
	 * 
	 * @param owner
	 * @param jcp
	 * @param title
	 * @param modal
	 */
	public static JDialog showAtDialog(Window owner, JComponent jcp,
			String title, boolean modal) {
		JDialog dialog = null;
		if (owner instanceof Frame) {
			dialog = new JDialog((Frame) owner, modal);
		} else if (owner instanceof Dialog) {
			dialog = new JDialog((Dialog) owner, modal);
		} else {
			// Covers a null owner or a Window that is neither a Frame nor a Dialog; modal maps to
			// the default modality type.
			dialog = new JDialog(owner, modal ? Dialog.DEFAULT_MODALITY_TYPE
					: Dialog.ModalityType.MODELESS);
		}
		dialog.setTitle(title);
		dialog.getContentPane().add(jcp);
		dialog.pack();
		locateOwnerCenter(dialog);
		// For a modal dialog, setVisible blocks until the dialog closes, so the method returns
		// only afterwards.
		dialog.setVisible(true);
		return dialog;
	}

	/**
	 * 在一个窗口里面，显示一个组件
	 * 
	 * @param jcp
	 * @param title
	 */
	public static JFrame showAtFrame(JComponent jcp, String title) {
		JFrame frame = new JFrame(title);
		frame.setTitle(title);
		frame.getContentPane().add(jcp);
		frame.pack();
		// A new JFrame has no owner, so it is always centered on the screen.
		locateOwnerCenter(frame);
		frame.setVisible(true);
		return frame;
	}

	/**
	 * 在浏览器中显示url
	 * 
	 * @param url
	 */
	public static void showInBrowser(String url) {
		if (Desktop.isDesktopSupported()) {
			try {
				// A NullPointerException from a null url and an IOException from browse are both
				// swallowed, so failure shows nothing.
				URI uri = URI.create(url);
				Desktop desktop = Desktop.getDesktop();
				if (desktop.isSupported(Desktop.Action.BROWSE)) {
					desktop.browse(uri);
				}

			} catch (NullPointerException | IOException e) {

			}
		}

	}
}
