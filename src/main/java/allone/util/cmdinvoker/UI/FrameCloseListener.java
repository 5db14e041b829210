package allone.util.cmdinvoker.UI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FrameCloseListener extends WindowAdapter {
    final CmdInvokerFrame frame ;

    FrameCloseListener(CmdInvokerFrame frame) {
        this .frame = frame;
    }

    /**
     * shutdown the command invoker while the frame was closing
     */
    @Override
    public void windowClosing(WindowEvent we) {
        // Runs before EXIT_ON_CLOSE terminates the JVM.
        frame.handle.shutdown();
    }
}
