/*
 * Clears TableFrame's shared instance when its window starts closing and again once it has closed,
 * so the next getInstance builds a fresh frame.
 */
package allone.client.objtable;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class TableFrameCloseListener
  extends WindowAdapter
{
  final TableFrame frame;
  
  TableFrameCloseListener(TableFrame frame)
  {
    this.frame = frame;
  }
  
  public void windowClosed(WindowEvent e)
  {
    TableFrame.instance = null;
  }
  
  public void windowClosing(WindowEvent e)
  {
    TableFrame.instance = null;
  }
}
