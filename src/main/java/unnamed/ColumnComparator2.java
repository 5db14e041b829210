package unnamed;

/**
 * 变量列对比接口，用于当排序的时候，对两列的变量数值进行比较。
 *
 */
public interface ColumnComparator2
{
    
    /**
     * 比较两个对象在指定列上的值。传递两个对象，和这两个对象表格中的某一列名称。
     */
    public int compareColumn(Object objectA, Object objectB, String columnName);
    
}
