package unnamed;

/**
 * 用于对指定列的数据进行筛选的过滤器
 *
 */
public interface ColumnFilter2
{
    /**
     * 检查列的值是否符合设置
     */
    public boolean matches(String value);
}
