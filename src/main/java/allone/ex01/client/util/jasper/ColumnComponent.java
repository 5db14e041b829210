/*
 * Ordered list of column descriptions for a report template, with insertion and removal by
 * position or by object.
 */
package allone.ex01.client.util.jasper;

public interface ColumnComponent extends JasperTemplateInterface{
	 public int getColumnCount();
	 
	 public ColumnInfo getColumnInfo(int i);
	 
	 public void addColumnInfo(ColumnInfo columnInfo);
	 
	 public void addColumnInfo(ColumnInfo columnInfo,int i);
	 
	 public ColumnInfo removeColumnInfo(int i);
	 
	 public boolean removeColumnInfo(ColumnInfo columnInfo);
}
