/*
 * Shows a report's description lines as centered labels stacked in a single-column grid, with
 * colors and font from ReportSettings, and estimates its own height at a fixed 15 units per line.
 */
package allone.component.report.sub;

import allone.component.report.ReportSettings;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ReportDesPanel extends JPanel
{
  private ReportSettings context;

  /**
   * Description lines, one label each.
   */
  private String  des[];

  private GridLayout gridLayout1 = new GridLayout();

  public ReportDesPanel(String des[], ReportSettings context) {

    this.context = context;
    this.des = des;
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
    // des must not be empty, since GridLayout rejects zero rows together with zero columns;
    // SubReportPanel builds this panel only for non-empty descriptions.
    gridLayout1.setRows(des.length);

    this.setLayout(gridLayout1);

    for (int i = 0; i < des.length; i++)
    {
      JLabel l = new JLabel(des[i]);

      l.setBackground(context.layoutConfig.getBackgroundColor());
      l.setForeground(context.layoutConfig.getForegroundColor());
      l.setFont(context.printConfig.getDesFont());
      l.setHorizontalAlignment(SwingConstants.CENTER);

      this.add(l);
    }

    initFace();
  }

  // line height=15
  int getProferHeight()
  {
    // Three lines give 45; the fixed 15 does not depend on the label font.
    return des.length * 15;
  }

  private void initFace()
  {
    this.setBackground(context.layoutConfig.getBackgroundColor());
    this.setForeground(context.layoutConfig.getForegroundColor());
    this.setFont(context.printConfig.getDesFont());
  }
}
