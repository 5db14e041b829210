package allone.wrtc.frame.canvas.config;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Closes the window that holds the canvas editor. Nothing is applied.
 */
class CanvasTemplatePanel$5
  implements ActionListener
{
  final CanvasTemplatePanel this$0;

  @Override
  public void actionPerformed(ActionEvent event)
  {
    SwingUtilities.getWindowAncestor(this.this$0.canvasContainer).dispose();
  }

  CanvasTemplatePanel$5(CanvasTemplatePanel this$0)
  {
    this.this$0 = this$0;
  }
}
