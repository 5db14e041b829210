/*
 * Lays out one report section: an optional description panel and an optional data table inside a
 * scroll pane, built from a ReportData and styled from ReportOptions. Description and table are
 * each created only when their string arrays are non-empty, and jbInit then places whichever
 * exist. Callers size the section with getPreferHeight and isInFixedSize, which both depend on the
 * data's minimum row count.
 */
package allone.util.report.sub;

import allone.util.report.ReportOptions;
import allone.util.report.data.ReportData;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SubReportPanel
    extends JPanel {
  private ReportOptions context;
  private ReportData reportData;
  private ReportDesPanel desPanel;
  private ReportDataTable dataTable;
  public SubReportPanel(ReportData reportData,
                        ReportOptions context) {
    this.context = context;
    this.reportData = reportData;
    String[] des = this.reportData.getDes();
    // A null desPanel or dataTable marks that part as absent, and every later method checks for
    // null before using it.
    if (des == null || des.length == 0) {
      desPanel = null;
    }
    else {
      desPanel = new ReportDesPanel(des, context);
    }
    String[] headCols = this.reportData.getHeadCols();
    if (headCols == null || headCols.length == 0) {
      dataTable = null;
    }
    else {
      dataTable = new ReportDataTable(headCols, this.reportData.getRowCols(),
                                      context);
    }
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() {
    this.setLayout(new BorderLayout());
    if (desPanel != null) {
      // The description fills the centre only when there is no table; otherwise it sits on top and
      // the table takes the centre.
      if (dataTable == null) {
        this.add(desPanel, BorderLayout.CENTER);
      }
      else {
        this.add(desPanel, BorderLayout.NORTH);
      }
    }
    if (dataTable != null) {
      JScrollPane jscrollPane = new JScrollPane(dataTable);
      // Colouring the viewport makes the empty area below the last row match the panel background.
      jscrollPane.getViewport().setBackground(context.styles.getBackgroundColor());
      this.add(jscrollPane, BorderLayout.CENTER);
    }
    this.setBackground(context.styles.getBackgroundColor());
  }

  public int getMinRowNum() {
    return reportData.getMinShowNum();
  }

  // 是否处于固定大小
  public boolean isInFixedSize() {
    // Fixed size when there is no table or when at most five rows must be shown, e.g. a minimum of
    // 5 rows gives true and 6 gives false.
    if (dataTable == null || getMinRowNum() <= 5) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Example: 2 description lines, a minimum of 10 rows and a row height of 16 give 30 + 160 + 10 =
   * 200 pixels.
   */
  public int getPreferHeight() {
    return (desPanel == null ? 0 : desPanel.getProferHeight())
        + (dataTable == null ? 0
           : reportData.getMinShowNum() * dataTable.getRowHeight() + 10);
  }
}
