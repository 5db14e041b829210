package allone.wrtc.frame.canvas.config;

import allone.wrtc.template.TemplateCaptain;
import allone.wrtc.template.TemplateInfoNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

class DeleteTemplateAction
  implements ActionListener
{
  final CanvasTemplatePanel panel;
  private final JButton delButton;

  @Override
  public void actionPerformed(ActionEvent event)
  {
    TemplateCaptain templateCaptain = this.panel.canvasContainer.getTempleteCaptain();
    TemplateInfoNode infoNodeDel = this.panel.getSelectedTemplate();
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
    this.panel.refreshTemplateComboBox();
    this.panel.initCompStatus();
    this.panel.refreshGuidesConfigTableModel();
    // Message type -1 is PLAIN_MESSAGE, so no icon is shown. The name comes from the node read
    // before deletion.
    JOptionPane.showMessageDialog(delButton, 
      String.valueOf(WrtcLangCaptain.getLangItem(WrtcLang.Message_HasDelTemplateSuccess)) + 
      infoNodeDel.getTemplateName() + " !", 
      WrtcLangCaptain.getLangItem(WrtcLang.DialogTitle_DelTemplate), 
      -1);
  }

  DeleteTemplateAction(CanvasTemplatePanel panel, JButton button)
  {
    this.panel = panel;this.delButton = button;
  }
}
