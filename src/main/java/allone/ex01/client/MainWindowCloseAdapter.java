/*
 * When the main window is closing or closed, saves the frame layout and then the panel settings.
 * In every case it then destroys the JEDI context and exits the JVM with status 0.
 */
package allone.ex01.client;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * 窗口关闭事件侦听器
 */
class MainWindowCloseAdapter extends WindowAdapter {
	final MainFrame frame;

	MainWindowCloseAdapter(MainFrame frame) {
		this.frame = frame;
	}

	public void windowClosing(WindowEvent e) {
		try {
			frame.saveLayout();
			frame.savePanelSettings();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// In finally, so shutdown and exit still happen when a save throws; the exception is
			// only printed.
			JEDIContext.destroy(true);
			System.exit(0);
		}
	}

	public void windowClosed(WindowEvent e) {
		try {
			frame.saveLayout();
			frame.savePanelSettings();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			JEDIContext.destroy(true);
			System.exit(0);
		}
	}
}
