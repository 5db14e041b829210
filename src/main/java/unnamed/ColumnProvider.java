/*
 * Lets a table ask for its column names and their display titles.
 */
package unnamed;

/**
 * 表格可以设置可见列，可选列等信息
 * 
 */
public interface ColumnProvider {
    public String[] getColumnNames();

    public String[] getColumnTitles();
}
