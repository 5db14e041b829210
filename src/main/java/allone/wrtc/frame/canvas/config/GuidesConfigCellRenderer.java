/*
 * Draws each cell of the guides table from a GuidesConfigInfo value and picks the widget by model
 * column, so dragging columns in the view does not change which widget a column gets. One checkbox
 * and one settings button are shared by every row and reset from the row's state on each call. The
 * default renderer's label serves the name column and any value that is not a GuidesConfigInfo.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.tools.IconLoader;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class GuidesConfigCellRenderer extends DefaultTableCellRenderer
{
  private JCheckBox checkBox = new JCheckBox();
  private JButton setParamButton = new JButton();
  final CanvasTemplatePanel panel;

  GuidesConfigCellRenderer(CanvasTemplatePanel panel)
  {
    this.panel = panel;
    this.checkBox.setOpaque(false);
    // Margin and icon are set once here because this button is shared by all rows.
    this.setParamButton.setMargin(new Insets(2, 2, 2, 2));
    ImageIcon icon = IconLoader.loadImage(WrtcImage.Icon_TemplateSetting);
    this.setParamButton.setIcon(icon);
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    Object rendererComponent = label;
    int modelCol = table.getColumnModel().getColumn(column).getModelIndex();
    if ((value instanceof GuidesConfigInfo))
    {
      GuidesConfigInfo guidesConfigInfo = (GuidesConfigInfo)value;
      // Column 0: selection checkbox, column 1: guide name, column 2: settings button
      switch (modelCol)
      {
      case 0:
        this.checkBox.setSelected(guidesConfigInfo.isSelected());
        rendererComponent = this.checkBox;
        break;
      case 1:
        label.setText(guidesConfigInfo.getGuidesName());
        break;
      case 2:
        // The button is enabled only for a checked guide, so an unchecked row shows it greyed out.
        this.setParamButton.setEnabled(guidesConfigInfo.isSelected());
        rendererComponent = this.setParamButton;
      }
    }
    return (Component)rendererComponent;
  }
}
