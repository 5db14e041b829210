/*
 * Turns an XML string into an array of ReportData with the VTD-XML cursor API. parseDocument walks
 * the child elements of the root and hands each report element to parseReport. parseReport reads
 * description and header elements in one pass over its children and row elements in a second pass.
 * Both passes leave the shared VTDNav cursor back on the report element, and the caller's sibling
 * walk depends on that.
 */
package allone.util.report.data;

import com.ximpleware.NavException;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.util.ArrayList;

public class ReportParser {

    public ReportParser() {
    }

    /**
     * Any failure, including malformed XML, prints the stack trace and returns null rather than an
     * empty array. A root with no report children returns an empty array.
     */
    public ReportData[] parseReports(String xml) {
        try {
            return parseDocument(xml);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private ReportData[] parseDocument(String xml) throws Exception {
        ArrayList parsedReports = new ArrayList();
        VTDGen vg = new VTDGen();
        vg.setDoc(xml.getBytes("UTF-8"));
        vg.parse(false);
        VTDNav vn = vg.getNav();
        if (vn.toElement(VTDNav.FIRST_CHILD)) {
            do {
                String elementName = vn.toString(vn.getCurrentIndex());
                if (elementName.equalsIgnoreCase("report")) {
                    ReportData report = parseReport(vn);
                    parsedReports.add(report);
                }
            } while (vn.toElement(VTDNav.NS));
        }
        return (ReportData[]) parsedReports.toArray(new ReportData[0]);
    }

    private ReportData parseReport(VTDNav vn) throws NavException {
        ReportData report = new ReportData();
        if (vn.toElement(VTDNav.FIRST_CHILD)) {
            do {
                String elementName = vn.toString(vn.getCurrentIndex());
                if (elementName.equalsIgnoreCase("des")) {
                    int text = vn.getText();
                    report.addDes(text < 0 ? "" : vn.toString(text));
                } else if (elementName.equalsIgnoreCase("head")) {
                    // Reads attributes col0, col1, ... and stops at the first missing index, so
                    // col0, col1, col3 gives two columns. The columns of a second head element are
                    // also passed to addHeadCol.
                    int i = 0;
                    String name = null;
                    do {
                        name = "col" + i;
                        int attr = -1;
                        String headCol;
                        try {
                            attr = vn.getAttrVal(name);
                            if (attr < 0)
                                break;
                            headCol = vn.toString(attr);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            break;
                        }
                        report.addHeadCol(headCol);
                        i++;
                    } while (true);
                }
            } while (vn.toElement(VTDNav.NS));
            if (!vn.toElement(VTDNav.P))
                throw new NavException("Cant get out of child node.");
        }
        // Rows are read in a second pass so that every header column is known first; a row placed
        // before head in the XML still gets one cell per column.
        if (vn.toElement(VTDNav.FIRST_CHILD)) {
            do {
                String elementName = vn.toString(vn.getCurrentIndex());
                if (elementName.equalsIgnoreCase("row")) {
                    // Cells come from attributes col0 up to the column count minus one. Extra
                    // attributes are ignored, and a missing one becomes an empty string.
                    int colCount = report.getHeadCols().length;
                    String[] row = new String[colCount];
                    for (int j = 0; j < colCount; j++) {
                        int attr = vn.getAttrVal("col" + j);
                        row[j] = attr < 0 ? "" : vn.toString(attr);
                    }
                    report.addDataRow(row);
                }
            } while (vn.toElement(VTDNav.NS));
            if (!vn.toElement(VTDNav.P))
                throw new NavException("Cant get out of child node.");
        }
        return report;
    }
}
