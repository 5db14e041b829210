/*
 * Shows TemplateInfoNode entries in the save panel's list by their template name. Any other value
 * shows its string form, and null shows as empty text. Colors and selection highlighting come from
 * the default renderer unchanged.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.template.TemplateInfoNode;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

class SaveTemplateListCellRenderer extends DefaultListCellRenderer
{
  final SaveTemplatePanel savePanel;

  SaveTemplateListCellRenderer(SaveTemplatePanel panel)
  {
    this.savePanel = panel;
  }

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
  {
    JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    if ((value instanceof TemplateInfoNode)) {
      label.setText(((TemplateInfoNode)value).getTemplateName());
    } else {
      label.setText(value == null ? "" : value + "");
    }
    return label;
  }
}
