/*
 * Handles mouse releases on the guides table. A click in the checkbox column toggles the guide and
 * adds or removes its data line on the editor canvas, and a click in the settings column opens the
 * data line configuration dialog near the pointer. The row's GuidesConfigInfo is read from column
 * 0, which works because the model returns the same object for every column.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;

class GuidesTableClickListener extends MouseAdapter
{
  final CanvasTemplatePanel panel;

  GuidesTableClickListener(CanvasTemplatePanel panel)
  {
    this.panel = panel;
  }

  @Override
  public void mouseReleased(MouseEvent event)
  {
    int viewCol = this.panel.configTable.columnAtPoint(event.getPoint());
    // The view row is passed straight to the model as a model row.
    int modelRow = this.panel.configTable.rowAtPoint(event.getPoint());
    if ((viewCol < 0) || (modelRow < 0)) {
      return;
    }
    // Mapping to the model column keeps the switch right when the user reorders columns.
    int modelCol = this.panel.configTable.getColumnModel().getColumn(viewCol).getModelIndex();
    Object value = this.panel.configTable.getModel().getValueAt(modelRow, 0);
    if ((value instanceof GuidesConfigInfo))
    {
      GuidesConfigInfo guidesConfigInfo = (GuidesConfigInfo)value;
      switch (modelCol)
      {
      case 0:
        // An unselected guide gets its data line added, a selected one gets it removed
        int addLine = guidesConfigInfo.isSelected() ? 0 : 1;
        guidesConfigInfo.setSelected(addLine != 0);
        // Re-adding the same ID replaces its map entry and refreshes just that row.
        this.panel.guidesConfigTableModel.addGuidesConfigInfo(guidesConfigInfo);
        if (addLine != 0)
        {
          GuidesUI guidesUI = GuidesUI.getGuidesUI(guidesConfigInfo.getGuidesID());
          this.panel.canvasContainer.addGuidesDataLine(guidesUI.createGuidesDataLinePen());
        }
        else
        {
          this.panel.canvasContainer.delGuidesLine(guidesConfigInfo.getGuidesID());
        }
        break;
      case 2:
        GuidesDataLine guidesDataLine = this.panel.canvasContainer.getGuidesDataLine(guidesConfigInfo.getGuidesID());
        // With no data line for this ID there is nothing to configure.
        if (guidesDataLine == null) {
          return;
        }
        JDialog dataLineCfgPanel = DataLineCfgPanel.createDataLineCfgDialog(guidesDataLine);
        if (dataLineCfgPanel == null) {
          return;
        }
        // A dialog that is already visible stays where it is and is only revalidated.
        if (!dataLineCfgPanel.isVisible())
        {
          // The click is turned into screen coordinates, e.g. a table at (100,200) clicked at
          // (30,40) gives (130,240), and the result then goes through ChartUtil.clampToScreen for
          // this dialog.
          Point point = event.getComponent().getLocationOnScreen();
          point.x += event.getPoint().x;
          point.y += event.getPoint().y;
          point = ChartUtil.clampToScreen(point, dataLineCfgPanel);
          dataLineCfgPanel.setLocation(point);
          dataLineCfgPanel.setVisible(true);
        }
        dataLineCfgPanel.validate();
      }
    }
  }

  @Override
  public void mouseExited(MouseEvent event)
  {
    this.panel.setCursor(Cursor.getDefaultCursor());
  }
}
