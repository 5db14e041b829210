package unnamed;

/**
 * 这个接口描述了一个表格数据筛选模型。
 *
 */
public interface FilterModel2
{
    /**
     * 此过滤模型的名称
     */
    public String getName();
    
    
    /**
     * 筛选数据
     */
    public Object[] filter(Object[] datas);
    
    /**
     * 检查对象是否符合筛选条件
     */
    public boolean accepts(Object obj);
    
    /**
     * 按名称得到参数值。
     */
    public Object getValue(String configName);
    
}
