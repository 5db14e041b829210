/*
 * Pushes the template being edited back into the main canvas when the action fires. It builds
 * canvas info, default studies and the studies array from the editor's canvas container, resets
 * the basic container with them, then selects the chosen template by name and lays out and
 * repaints the basic container.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.template.TemplateCanvasInfo;
import allone.wrtc.template.TemplateDefaultStudies;
import allone.wrtc.template.TemplateInfoNode;
import allone.wrtc.template.TemplateStudiesInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyEditedTemplateAction
  implements ActionListener
{
  final CanvasTemplatePanel panel;

  @Override
  public void actionPerformed(ActionEvent event)
  {
    // All three template parts come from the editor's canvas container, not from the basic
    // container being reset.
    TemplateCanvasInfo templateCanvasInfo = this.panel.canvasContainer.createTemplateCanvasInfo();
    TemplateDefaultStudies templateDefaultStudies = this.panel.canvasContainer.createTemplateDefaultStudies();
    TemplateStudiesInfo[] templateStudiesInfoArray = this.panel.canvasContainer.createTemplateStudiesInfoArray();
    this.panel.basicContainer.resetTemplate(templateCanvasInfo, templateDefaultStudies, 
      templateStudiesInfoArray);
    TemplateInfoNode infoNode = this.panel.getSelectedTemplate();
    // With no template selected the reset still happens, and only the name selection is skipped.
    if (infoNode != null) {
      this.panel.basicContainer.getTempleteCaptain().setSelectedTemplate(infoNode.getTemplateName());
    }
    this.panel.basicContainer.revalidate();
    this.panel.basicContainer.repaint();
  }

  ApplyEditedTemplateAction(CanvasTemplatePanel panel)
  {
    this.panel = panel;
  }
}
