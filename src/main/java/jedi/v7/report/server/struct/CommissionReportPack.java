/*
 * Carries two compiled JasperReports reports and the data sources that feed them, one pair for
 * opening commissions and one for closing commissions, as a single Serializable object. The four
 * fields are set independently, with nothing tying a report to its data source, and any of them
 * may stay null.
 */
package jedi.v7.report.server.struct;

import java.io.Serializable;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperReport;

public class CommissionReportPack implements Serializable {
  private static final long serialVersionUID = 8095527311204242572L;
  private JRDataSource openCommData;
  private JRDataSource closeCommData;
  private JasperReport openCommReport;
  private JasperReport closeCommReport;
  
  
  public JRDataSource getOpenCommData() {
    return openCommData;
  }
  public void setOpenCommData(JRDataSource openCommData) {
    this.openCommData = openCommData;
  }
  public JRDataSource getCloseCommData() {
    return closeCommData;
  }
  public void setCloseCommData(JRDataSource closeCommData) {
    this.closeCommData = closeCommData;
  }
  public JasperReport getOpenCommReport() {
    return openCommReport;
  }
  public void setOpenCommReport(JasperReport openCommReport) {
    this.openCommReport = openCommReport;
  }
  public JasperReport getCloseCommReport() {
    return closeCommReport;
  }
  public void setCloseCommReport(JasperReport closeCommReport) {
    this.closeCommReport = closeCommReport;
  }
  
}
