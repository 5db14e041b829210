package allone.wrtc.frame.canvas.config;

import allone.wrtc.template.TemplateInfoNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Loads the chosen template into the canvas. The set-default button is enabled only while a
 * template is selected.
 */
class CanvasTemplatePanel$7
  implements ActionListener
{
  final CanvasTemplatePanel this$0;

  @Override
  public void actionPerformed(ActionEvent event)
  {
    TemplateInfoNode selectedTemplate = this.this$0.getSelectedTemplate();
    if (selectedTemplate != null) {
      this.this$0.canvasContainer.resetTemplete(selectedTemplate);
      this.this$0.initCompStatus();
      this.this$0.refreshGuidesConfigTableModel();
      this.this$0.setDefaultButton.setEnabled(true);
    } else {
      this.this$0.setDefaultButton.setEnabled(false);
    }
  }

  CanvasTemplatePanel$7(CanvasTemplatePanel this$0)
  {
    this.this$0 = this$0;
  }
}
