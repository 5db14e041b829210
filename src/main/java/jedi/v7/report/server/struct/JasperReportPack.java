/*
 * Bundles a compiled JasperReports report with the data source and parameter map used to fill it,
 * so one Serializable object can be handed on.
 */
package jedi.v7.report.server.struct;

import java.io.Serializable;
import java.util.HashMap;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperReport;

public class JasperReportPack implements Serializable {
  private static final long serialVersionUID = -8462545498713257727L;
  private JasperReport report;
  private JRDataSource dataSource;
  /**
   * Raw HashMap of report parameters, stored by reference, so later changes by the caller show
   * through getParamMap.
   */
  private HashMap paramMap;
  
  public JasperReport getReport() {
    return report;
  }
  public void setReport(JasperReport report) {
    this.report = report;
  }
  public JRDataSource getDataSource() {
    return dataSource;
  }
  public void setDataSource(JRDataSource dataSource) {
    this.dataSource = dataSource;
  }
  public HashMap getParamMap() {
    return paramMap;
  }
  public void setParamMap(HashMap paramMap) {
    this.paramMap = paramMap;
  }
}
