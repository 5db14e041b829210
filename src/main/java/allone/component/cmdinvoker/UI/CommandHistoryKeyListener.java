/*
 * Lets the arrow keys recall earlier commands into the frame's command field, using the frame's
 * cmdList and cmdIndex.
 */
package allone.component.cmdinvoker.UI;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class CommandHistoryKeyListener
  implements KeyListener
{
  final CmdInvokerFrame frame;
  
  CommandHistoryKeyListener(CmdInvokerFrame frame)
  {
    this.frame = frame;
  }
  
  public void keyPressed(KeyEvent e)
  {
    if (this.frame.cmdList.isEmpty()) {
      return;
    }
    // arrow down and arrow up walk through the command history
    if (e.getKeyCode() == KeyEvent.VK_DOWN)
    {
      // Down moves toward newer commands. When not browsing, or already on the newest command, it
      // sets the index to -1 and leaves the field text as it is.
      if ((this.frame.cmdIndex < 0) || (this.frame.cmdIndex >= this.frame.cmdList.size() - 1))
      {
        this.frame.cmdIndex = -1;
        return;
      }
      this.frame.cmdIndex += 1;
      this.frame.cmdField.setText(this.frame.cmdList.get(this.frame.cmdIndex % this.frame.cmdList.size()).toString());
    }
    else if (e.getKeyCode() == KeyEvent.VK_UP)
    {
      // Up at index 0 stays on the oldest command. From -1 it starts at the last entry: with three
      // commands, repeated presses show indexes 2, 1 and 0, then stop.
      if (this.frame.cmdIndex == 0) {
        return;
      }
      if ((this.frame.cmdIndex < 0) || (this.frame.cmdIndex > this.frame.cmdList.size())) {
        this.frame.cmdIndex = this.frame.cmdList.size();
      }
      this.frame.cmdIndex -= 1;
      this.frame.cmdField.setText(this.frame.cmdList.get(this.frame.cmdIndex).toString());
    }
  }
  
  public void keyReleased(KeyEvent e) {}
  
  public void keyTyped(KeyEvent e) {}
}
