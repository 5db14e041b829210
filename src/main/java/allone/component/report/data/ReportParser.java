package allone.component.report.data;

import com.ximpleware.NavException;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.util.ArrayList;

public class ReportParser {
	/**
	 * Any failure is printed and returned as null, so callers must handle a null result.
	 */
	public ReportData[] parse(String data) {
		try {
			return parseDocument(data);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	private ReportData[] parseDocument(String xml) {
		try {
			ArrayList reportList = new ArrayList();
			VTDGen vg = new VTDGen();   // VTDGen to parse the XML
			vg.setDoc(xml.getBytes("UTF-8"));
			vg.parse(false);         
			VTDNav vn = vg.getNav();  
			if(vn.toElement(VTDNav.FC)){   // select the first child
				do {
					// test if the current element has the name "report"
					if(vn.toString(vn.getCurrentIndex()).equalsIgnoreCase("report")) { 
						reportList.add(parseReport(vn));
					}
				} while (vn.toElement(VTDNav.NS)); 
			}
			return (ReportData[])reportList.toArray(new ReportData[0]);
		} catch(Throwable t) {
			throw rethrow(t);
		}
	}
	
	private ReportData parseReport(VTDNav vn) throws NavException {
		ReportData reportData  = new ReportData();
		// Descriptions and headers are read in a first pass so that the row pass below knows the
		// column count, even when "head" comes after the rows.
		if(vn.toElement(VTDNav.FC)){   // select the first child
			do {
				String nodeName = vn.toString(vn.getCurrentIndex());
				// test if the current element has the name "des" or "head"
				if(nodeName.equalsIgnoreCase("des")) {
					int text = vn.getText();
					reportData.addDes(text < 0 ? "" : vn.toString(text));
				} else if(nodeName.equalsIgnoreCase("head")) {
					// read the attributes col0, col1, ... until one is missing
					for(int i = 0; ; i++) {
						String col;
						try {
							int index = vn.getAttrVal("col" + i);
							if(index < 0) {
								break;
							}
							col = vn.toString(index);
						} catch(Exception e) {
							e.printStackTrace();
							break;
						}
						reportData.addHeadCol(col);
					}
				}
			} while (vn.toElement(VTDNav.NS));
			// Moves back to the report element so that the row pass and the caller's sibling loop
			// start from it.
			if (!vn.toElement(VTDNav.P)) {
				throw new NavException("Cant get out of child node.");
			}
		}
		if(vn.toElement(VTDNav.FC)){   // select the first child
			do {
				String nodeName = vn.toString(vn.getCurrentIndex());
				// test if the current element has the name "row"
				if(nodeName.equalsIgnoreCase("row")) {
					// Reads exactly one colN attribute per header column. Without a header, every
					// row is empty.
					int size = reportData.getHeadCols().length;
					String[] vals = new String[size];
					for(int i = 0; i < size; i++) {
						int index = vn.getAttrVal("col" + i);
						vals[i] = index < 0 ? "" : vn.toString(index);
					}
					reportData.addDataRow(vals);
				}
			} while (vn.toElement(VTDNav.NS));
			if (!vn.toElement(VTDNav.P)) {
				throw new NavException("Cant get out of child node.");
			}
		}
		return reportData;
	}
	
	 /**
	  * Throws the checked exception unchanged instead of wrapping it. The return type only allows
	  * writing "throw rethrow(t)".
	  */
	 private static <T extends Throwable> RuntimeException rethrow( Throwable x )  throws T { 
			 throw (T)x; 
	 }
}
