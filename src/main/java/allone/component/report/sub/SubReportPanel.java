/*
 * Builds the on-screen view of one ReportData: a description panel when the report has description
 * lines and a scrolling table when it has header columns, either of which may be absent. The
 * description sits at the top when a table follows and fills the panel otherwise. The size methods
 * tell how tall the panel wants to be, based on the description lines and the report's minimum
 * number of visible rows.
 */
package allone.component.report.sub;

import allone.component.report.ReportSettings;
import allone.component.report.data.ReportData;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * 子报表
 */
public class SubReportPanel extends JPanel
{
  private ReportSettings context;

  private ReportData  reportData;

  private ReportDesPanel  desPanel;

  private ReportDataTable dataTable;

  public SubReportPanel(ReportData r, ReportSettings context) {

    this.context = context;

    this.reportData = r;

    String[] des = reportData.getDes();
    // A null or empty description gives no panel.
    if (des == null || des.length == 0)
      desPanel = null;
    else
      desPanel = new ReportDesPanel(des, context);

    String[] headCols = r.getHeadCols();
    // Without header columns there is no table, so the rows are not shown either.
    if (headCols == null || headCols.length == 0)
      dataTable = null;
    else
      dataTable = new ReportDataTable(headCols, r.getRowCols(), context);

    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    this.setLayout(new BorderLayout());

    if (desPanel != null)
      if (dataTable == null)
        this.add(desPanel, BorderLayout.CENTER);
      else
        this.add(desPanel, BorderLayout.NORTH);

    if (dataTable != null)
    {
      JScrollPane sp = new JScrollPane(dataTable);
      // Colors the part of the scroll pane not covered by table rows.
      sp.getViewport().setBackground(context.layoutConfig.getBackgroundColor());

      this.add(sp, BorderLayout.CENTER);
    }

    this.setBackground(context.layoutConfig.getBackgroundColor());
  }

  public int getMinRowNum()
  {
    return reportData.getMinShowNum();
  }

  public boolean isInFixedSize()
  {
    // Fixed size unless a table must show more than five rows; a minimum of 6 with a table gives
    // false.
    if ( (dataTable != null) && (this.getMinRowNum() > 5))
      return false;
    else
      return true;
  }

  public int getPreferHeight()
  {
    // Description height plus the minimum rows times the row height plus 10; 2 lines and 4 rows at
    // height 16 give 30 + 64 + 10 = 104.
    return (desPanel==null ? 0:desPanel.getProferHeight())
      + (dataTable==null ? 0:(this.reportData.getMinShowNum() * dataTable.getRowHeight() + 10));
  }
}
