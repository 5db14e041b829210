/*
 * Calls the command handler's shutdown as soon as the user starts closing the frame.
 */
package allone.component.cmdinvoker.UI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseHandler
  extends WindowAdapter
{
  final CmdInvokerFrame frame;
  
  WindowCloseHandler(CmdInvokerFrame frame)
  {
    this.frame = frame;
  }
  
  public void windowClosing(WindowEvent e)
  {
    this.frame.handle.shutdown();
  }
}
