/*
 * Shows a report's header names and rows in a read-only JTable: every cell of the model refuses
 * editing, the constructor loads the rows and headers into it, and initFace then applies the
 * colors and fonts from the shared ReportSettings.
 */
package allone.component.report.sub;

import allone.component.report.ReportSettings;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * 表格数据
 */

public class ReportDataTable extends JTable
{
  private ReportSettings context;

  private DefaultTableModel model = new DefaultTableModel()
  {
    public boolean isCellEditable(int row, int col)
    {
      return false;
    }
  };

  public ReportDataTable(String[] headCols, String[][] rowCols,
                         ReportSettings context) {

    // Set first, because initFace reads it.
    this.context = context;

    // rowCols holds one array per row, in the column order of headCols.
    model.setDataVector(rowCols, headCols);
    this.setModel(model);

    initFace();
  }

  /**
   * Automatic resizing is off, so columns keep their widths and a surrounding scroll pane can
   * scroll sideways.
   */
  private void initFace()
  {
    // 列宽手动
    this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    this.setBackground(context.layoutConfig.getBackgroundColor());
    this.setForeground(context.layoutConfig.getForegroundColor());

    this.getTableHeader().setBackground(context.layoutConfig.getHeadBackgroundColor());
    this.getTableHeader().setForeground(context.layoutConfig.getHeadForegroundColor());

    this.setGridColor(context.layoutConfig.getGridColor());

    this.setFont(context.printConfig.getTableFont());
    this.getTableHeader().setFont(context.printConfig.getTableHeadFont());
  }
}
