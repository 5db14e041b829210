/*
 * Lets the Up and Down arrow keys in the command field step through the frame's list of past
 * commands. The frame's cmdIndex is the shared cursor, which actionPerformed resets to -1 after
 * each new command.
 */
package allone.util.cmdinvoker.UI;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class CmdHistoryKeyListener implements KeyListener {
    final CmdInvokerFrame frame ;

    CmdHistoryKeyListener(CmdInvokerFrame frame) {
        this .frame = frame;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (frame.cmdList.isEmpty())
            return;

        if (e.getKeyCode() == KeyEvent.VK_DOWN) {
            // Down from no selection (-1) or from the newest entry clears the cursor to -1 and
            // leaves the field text unchanged.
            if (frame.cmdIndex < 0 || frame.cmdIndex >= (frame.cmdList.size() - 1)) {
                frame.cmdIndex = -1;
                return;
            }
            ++ frame.cmdIndex;
            frame.cmdField.setText(frame.cmdList.get(
                    frame.cmdIndex % frame.cmdList.size()
                ).toString());

        } else if (e.getKeyCode() == KeyEvent.VK_UP) {
            if (frame.cmdIndex == 0)
                return;
            // From no selection, Up starts one past the end so the decrement lands on the newest
            // entry; e.g. with 3 commands, -1 becomes 3, then 2.
            if (frame.cmdIndex < 0 || frame.cmdIndex > frame.cmdList.size())
                frame.cmdIndex = frame.cmdList.size();
            -- frame.cmdIndex;
            frame.cmdField.setText(frame.cmdList.get(frame.cmdIndex).toString());
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
        // Unused
    }

    @Override
    public void keyTyped(KeyEvent e) {
        // Unused
    }
}
