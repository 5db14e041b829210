/*
 * Passes the text pane's HTML to TestFrame's shared launcher on each click, shown with target
 * "test" in a 500 by 500 window at 0,0.
 */
package allone.util.browser.api;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextPane;

final class ShowHtmlListener implements ActionListener {
    final TestFrame frame ;
    private final JTextPane textPane;

    ShowHtmlListener(TestFrame frame, JTextPane textPane) {
        this .frame = frame;
        this.textPane = textPane;
    }

    public void actionPerformed(ActionEvent e){
        TestFrame.util.showHtml(textPane.getText(), "test", 0, 0, 500, 500);
    }
}
