/*
 * Exposes an ArrayList of beans to JasperReports through JRBeanCollectionDataSource, which reads
 * each report field from the matching bean getter.
 */
package jedi.v7.report.server.struct;

import java.io.Serializable;
import java.util.ArrayList;

import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public class MutilReportDataSource extends JRBeanCollectionDataSource implements Serializable{
  private static final long serialVersionUID = -760644530347931231L;

  @SuppressWarnings("unchecked")
  public MutilReportDataSource(ArrayList array){
    super(array);
  }
}
