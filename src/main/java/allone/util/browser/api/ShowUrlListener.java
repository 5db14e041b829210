/*
 * Each click launches the frame's text-field contents as a URL through the shared launcher, in a
 * 500 by 500 window.
 */
package allone.util.browser.api;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowUrlListener implements ActionListener {
    final TestFrame frame ;

    ShowUrlListener(TestFrame frame) {
        this .frame = frame;
    }

    public void actionPerformed(ActionEvent e){
        TestFrame.util.launch(frame.textField.getText(), "test", 0, 0, 500, 500);
    }
}
