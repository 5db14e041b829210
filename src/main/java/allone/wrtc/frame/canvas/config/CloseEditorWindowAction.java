/*
 * Closes the editor by disposing the window that holds the panel's canvas container, which is
 * found through SwingUtilities.getWindowAncestor.
 */
package allone.wrtc.frame.canvas.config;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class CloseEditorWindowAction
  implements ActionListener
{
  final CanvasTemplatePanel panel;

  @Override
  public void actionPerformed(ActionEvent event)
  {
    SwingUtilities.getWindowAncestor(this.panel.canvasContainer).dispose();
  }

  CloseEditorWindowAction(CanvasTemplatePanel panel)
  {
    this.panel = panel;
  }
}
