package allone.wrtc.frame.canvas.config;

import allone.wrtc.template.TemplateInfoNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Loads the chosen template into the canvas. The set-default button is enabled only while a
 * template is selected.
 */
class SelectTemplateAction
  implements ActionListener
{
  final CanvasTemplatePanel panel;

  @Override
  public void actionPerformed(ActionEvent event)
  {
    TemplateInfoNode selectedTemplate = this.panel.getSelectedTemplate();
    if (selectedTemplate != null) {
      this.panel.canvasContainer.resetTemplete(selectedTemplate);
      this.panel.initCompStatus();
      this.panel.refreshGuidesConfigTableModel();
      this.panel.setDefaultButton.setEnabled(true);
    } else {
      this.panel.setDefaultButton.setEnabled(false);
    }
  }

  SelectTemplateAction(CanvasTemplatePanel panel)
  {
    this.panel = panel;
  }
}
