/*
 * Deletes the template selected in the panel once the user confirms it in an OK/Cancel dialog. The
 * delete goes through the canvas container's template captain. The panel then refreshes its
 * template combo box, component states and guides table model in that order, and a message names
 * the removed template. Both dialogs are placed relative to the delete button passed in.
 */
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
  /**
   * Parent component for both dialogs.
   */
  private final JButton delButton;

  @Override
  public void actionPerformed(ActionEvent event)
  {
    TemplateCaptain templateCaptain = this.panel.canvasContainer.getTempleteCaptain();
    TemplateInfoNode infoNodeDel = this.panel.getSelectedTemplate();
    // With nothing selected no dialog appears and nothing changes.
    if (infoNodeDel == null) {
      return;
    }
    // Any result other than OK, including closing the dialog, aborts the delete.
    int choice = JOptionPane.showConfirmDialog(delButton, WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_CurrentSelectedTemplateIS) + 
      infoNodeDel.getTemplateName() + "," + WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_AreYouWantDelete), 
      WrtcLangCaptain.getLangItem(WrtcLang.DialogTitle_DelTemplate), 
      JOptionPane.OK_CANCEL_OPTION);
    if (choice != JOptionPane.OK_OPTION) {
      return;
    }
    templateCaptain.deleteTemplate(infoNodeDel.getTemplateName());
    this.panel.refreshTemplateComboBox();
    this.panel.initCompStatus();
    this.panel.refreshGuidesConfigTableModel();
    // A plain message shows no icon. The name comes from the node read before deletion.
    JOptionPane.showMessageDialog(delButton, 
      WrtcLangCaptain.getLangItem(WrtcLang.Message_HasDelTemplateSuccess) + 
      infoNodeDel.getTemplateName() + " !", 
      WrtcLangCaptain.getLangItem(WrtcLang.DialogTitle_DelTemplate), 
      JOptionPane.PLAIN_MESSAGE);
  }

  DeleteTemplateAction(CanvasTemplatePanel panel, JButton button)
  {
    this.panel = panel;this.delButton = button;
  }
}
