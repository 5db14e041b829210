package allone.wrtc.frame.canvas.config;

import allone.wrtc.template.TemplateCanvasInfo;
import allone.wrtc.template.TemplateDefaultStudies;
import allone.wrtc.template.TemplateInfoNode;
import allone.wrtc.template.TemplateStudiesInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Apply handler: builds template data from the canvas being edited and loads it into
 * basicContainer.
 */
class CanvasTemplatePanel$4
  implements ActionListener
{
  final CanvasTemplatePanel this$0;

  @Override
  public void actionPerformed(ActionEvent event)
  {
    TemplateCanvasInfo templateCanvasInfo = this.this$0.canvasContainer.createTemplateCanvasInfo();
    TemplateDefaultStudies templateDefaultStudies = this.this$0.canvasContainer.createTemplateDefaultStudies();
    TemplateStudiesInfo[] templateStudiesInfoArray = this.this$0.canvasContainer.createTemplateStudiesInfoArray();
    this.this$0.basicContainer.resetTemplate(templateCanvasInfo, templateDefaultStudies, 
      templateStudiesInfoArray);
    // The selected template name is recorded only when one is chosen. Otherwise the captain's
    // earlier selection is left as it was.
    TemplateInfoNode infoNode = this.this$0.getSelectedTemplate();
    if (infoNode != null) {
      this.this$0.basicContainer.getTempleteCaptain().setSelectedTemplate(infoNode.getTemplateName());
    }
    // Layout is redone before the repaint so the new template is drawn at its new sizes.
    this.this$0.basicContainer.revalidate();
    this.this$0.basicContainer.repaint();
  }

  CanvasTemplatePanel$4(CanvasTemplatePanel this$0)
  {
    this.this$0 = this$0;
  }
}
