package unnamed;

/**
 * 属性存储器。
 *
 */
public interface AttributeStore
{
    /**
     * 设置属性值
     */
    public void set(String attributeName, Object value);
    
    /**
     * 得到属性值
     */
    public Object get(String attributeName, Object valueType);
    
}
