/*
 * Holds one report as description lines, header column names and string rows, filled by the add
 * methods and read back as arrays. Rows must all share one width, checked against the first row
 * or, before any row, the header count, so headers go in before rows.
 */
package allone.component.report.data;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportData implements Serializable {
	
	private ArrayList desList, headCols, dataRows;
	
	public ReportData() {
		desList = new ArrayList();
		headCols = new ArrayList();
		dataRows = new ArrayList();
	}
	
	public void addDes(String des) {
		desList.add(des);
	}
	
	public void addHeadCol(String col) {
		headCols.add(col);
	}
	
	public void addDataRow(String[] data) {
		if(dataRows.size() != 0) {
			String[] lastItem = (String[])dataRows.get(0);
			if(data.length != lastItem.length) {
				throw new RuntimeException(
						"Row data added failed!The size is incorrect!" +
						"Last size is " 	+ lastItem.length + 
						",current size is " + data.length);
			}
		} else if(headCols.size() != 0 && data.length != headCols.size()) {
			throw new RuntimeException(
					"Row data added failed!The size is incorrect!" +
					"Table size is "  	+ headCols.size() + 
					",current size is " + data.length);
		}
		dataRows.add(data);
	}
	
	public String[] getDes() {
		return (String[])desList.toArray(new String[0]);
	}
	
	public String[] getHeadCols() {
		return (String[])headCols.toArray(new String[0]);
	}
	
	public String[][] getRowCols() {
		return (String[][])dataRows.toArray(new String[0][]);
	}
	
	public int getMinShowNum() {
		if(headCols.size() == 0) {
			return desList.size();
		}
		// Example: 2 descriptions, a header and 8 rows give 2 + 1 + 5 = 8, as at most five rows
		// count.
		return desList.size() + 1 + Math.min(5, dataRows.size());
	}
	
}
