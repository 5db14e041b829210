/*
 * Builds a panel that shows each description string as one centred label, stacked one per row in a
 * single column. Colours come from the report's styles and the font from its formats, and
 * getProferHeight reserves 15 pixels per line.
 */
package allone.util.report.sub;

import allone.util.report.ReportOptions;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ReportDesPanel
    extends JPanel {
  private ReportOptions context;
  private String[] des;
  private GridLayout gridLayout1 = new GridLayout();

  /**
   * Any failure while building the panel, including a null or empty description array, is printed
   * and leaves the panel partly built.
   */
  public ReportDesPanel(String[] des,
                        ReportOptions context) {
    try {
      this.context = context;
      this.des = des;
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() {
    // GridLayout starts with zero columns, so setting rows to the line count gives one column;
    // zero lines would make setRows throw.
    gridLayout1.setRows(des.length);
    this.setLayout(gridLayout1);
    for (int i = 0; i < des.length; i++) {
      JLabel label = new JLabel(des[i]);
      label.setBackground(context.styles.getBackgroundColor());
      label.setForeground(context.styles.getForegroundColor());
      label.setFont(context.formats.getTextFont());
      label.setHorizontalAlignment(JLabel.CENTER);
      this.add(label);
    }
    initFace();
  }

  /**
   * Height used by SubReportPanel, e.g. 3 lines give 45 pixels.
   */
  int getProferHeight() {
    return des.length * 15;
  }

  private void initFace() {
    this.setBackground(context.styles.getBackgroundColor());
    this.setForeground(context.styles.getForegroundColor());
    this.setFont(context.formats.getTextFont());
  }
}
