/*
 * Single shared window that shows lists of values as tabs. getInstance creates the frame lazily
 * under a lock and reuses it until the close listener clears the stored instance, after which the
 * next call builds a new frame. addValueList adds a tab, then shows the frame and brings it to the
 * front.
 */
package allone.client.objtable;

import java.awt.Dimension;
import java.util.List;

import javax.swing.JFrame;

public class TableFrame
  extends JFrame
{
  private TableTabbedPane valuePane;
  private static Object initLock = new Object();
  /**
   * Package-visible so TableFrameCloseListener can clear it when the window closes.
   */
  static TableFrame instance = null;
  
  private TableFrame()
  {
    initComponent();
    layoutComponent();
    
    addWindowListener(new TableFrameCloseListener(this));
    
    // DISPOSE_ON_CLOSE: closing frees only this frame and the application keeps running.
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
  }
  
  private void initComponent()
  {
    this.valuePane = new TableTabbedPane();
  }
  
  private void layoutComponent()
  {
    getContentPane().add(this.valuePane);
    
    setSize(new Dimension(800, 600));
    
    WindowLocator.centerWindow(this);
  }
  
  public static TableFrame getInstance()
  {
    synchronized (initLock)
    {
      TableFrame frame = instance;
      if (frame == null) {
        frame = new TableFrame();
        instance = frame;
      }
      return frame;
    }
  }
  
  public void addValueList(List values, String title)
  {
    this.valuePane.addValueList(values, title);
    
    setVisible(true);
    toFront();
  }
}
