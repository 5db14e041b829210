package allone.wrtc.frame.canvas.config;

import allone.wrtc.template.TemplateCaptain;
import allone.wrtc.template.TemplateInfoNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

class CanvasTemplatePanel$3
  implements ActionListener
{
  final CanvasTemplatePanel this$0;
  private final JButton delButton;

  @Override
  public void actionPerformed(ActionEvent event)
  {
    TemplateCaptain templateCaptain = this.this$0.canvasContainer.getTempleteCaptain();
    TemplateInfoNode infoNodeDel = this.this$0.getSelectedTemplate();
    // With no template selected, no dialog is shown and nothing is deleted.
    if (infoNodeDel == null) {
      return;
    }
    // Option type 2 is OK_CANCEL_OPTION; any result other than OK (0), including closing the
    // dialog, aborts the delete.
    int i = JOptionPane.showConfirmDialog(delButton, String.valueOf(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_CurrentSelectedTemplateIS)) + 
      infoNodeDel.getTemplateName() + "," + WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_AreYouWantDelete), 
      WrtcLangCaptain.getLangItem(WrtcLang.DialogTitle_DelTemplate), 
      2);
    if (i != 0) {
      return;
    }
    templateCaptain.deleteTemplate(infoNodeDel.getTemplateName());
    this.this$0.refreshTemplateComboBox();
    this.this$0.initCompStatus();
    this.this$0.refreshGuidesConfigTableModel();
    // Message type -1 is PLAIN_MESSAGE, so no icon is shown. The name comes from the node read
    // before deletion.
    JOptionPane.showMessageDialog(delButton, 
      String.valueOf(WrtcLangCaptain.getLangItem(WrtcLang.Message_HasDelTemplateSuccess)) + 
      infoNodeDel.getTemplateName() + " !", 
      WrtcLangCaptain.getLangItem(WrtcLang.DialogTitle_DelTemplate), 
      -1);
  }

  CanvasTemplatePanel$3(CanvasTemplatePanel this$0, JButton button)
  {
    this.this$0 = this$0;this.delButton = button;
  }
}
