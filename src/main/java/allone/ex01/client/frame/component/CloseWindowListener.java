/*
 * Closes the window that holds the given edit-order panel, found as that panel's window ancestor,
 * when the bound action fires.
 */
package allone.ex01.client.frame.component;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * 关闭窗口Listener
 *
 */
class CloseWindowListener implements ActionListener {

    final EditOrderPanel editOrderPanel;

    CloseWindowListener(EditOrderPanel editOrderPanel) {

        this.editOrderPanel = editOrderPanel;
    }

    public void actionPerformed(ActionEvent e) {

        Window window = SwingUtilities.getWindowAncestor(this.editOrderPanel);
        // No ancestor means the panel is not inside a window, so nothing happens.
        if (window != null) {
            window.dispose();
        }
    }
}
