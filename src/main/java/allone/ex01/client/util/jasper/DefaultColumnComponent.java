/*
 * ArrayList-backed ColumnComponent. Each column it adds is given this component's template, and
 * setJasperTemplate later pushes a new template to every column it holds.
 */
package allone.ex01.client.util.jasper;

import java.util.ArrayList;
import java.util.List;

public class DefaultColumnComponent implements ColumnComponent {

	private JasperTemplate template;
	private List headerList;

	public DefaultColumnComponent() {
		init();
	}

	private void init(){
		headerList = new ArrayList();
	}
	public int getColumnCount() {
		return headerList.size();
	}

	public ColumnInfo getColumnInfo(int i) {
		return (ColumnInfo)headerList.get(i);
	}

	public void addColumnInfo(ColumnInfo columnInfo) {
		columnInfo.setJasperTemplate(getJasperTemplate());
		addColumnInfo(columnInfo,getColumnCount());
	}

	public void addColumnInfo(ColumnInfo columnInfo,int i) {
		// Duplicates (by equals) and indexes past the end are ignored silently; an index equal to
		// the count appends, e.g. count 3, i 3 adds at the end.
		if (!headerList.contains(columnInfo)&&(i<=getColumnCount())) {
			columnInfo.setJasperTemplate(getJasperTemplate());
			headerList.add(i, columnInfo);
		}
	}

	public ColumnInfo removeColumnInfo(int i) {
		// Indexes at or past the end return null instead of throwing.
		if (i>=getColumnCount()) {
			return null;
		}
		return (ColumnInfo)headerList.remove(i);
	}

	public boolean removeColumnInfo(ColumnInfo columnInfo) {
		return headerList.remove(columnInfo);
	}
	public void setJasperTemplate(JasperTemplate jasperTemplate) {
		this.template = jasperTemplate;
		ColumnInfo[] temp = null;
		synchronized (headerList) {
			// Columns are copied out first so each one is updated outside the list lock.
			temp =(ColumnInfo[])headerList.toArray(new ColumnInfo[0]);
		}
		for (int i=0;i<temp.length;i++) {
			temp[i].setJasperTemplate(jasperTemplate);
		}
	}
	public JasperTemplate getJasperTemplate() {
		return template;
	}
}
