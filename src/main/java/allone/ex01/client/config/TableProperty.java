/*
 * Serializable record of which model columns a table shows, in display order.
 */
package allone.ex01.client.config;

import java.io.Serializable;
import java.util.ArrayList;

public class TableProperty implements Serializable{
	private static final long serialVersionUID = 8790720214838270312L;
	private int[] visibleColumns;

	public int[] getVisibleColumns() {
		return visibleColumns;
	}

	public void setVisibleColumns(int[] visibleColumns) {
		this.visibleColumns = visibleColumns;
	}
	@Override
	public String toString(){
		StringBuffer keyBuf = new StringBuffer();
		ArrayList cols = new ArrayList();
		if(visibleColumns!=null){
			for(int i=0;i<visibleColumns.length;i++)
				cols.add(new Integer(visibleColumns[i]));
		}
		keyBuf.append("VisibleColumns=" + cols);
		return keyBuf.toString();
	}
}
