package unnamed;

/**
 * 表格记录的值被改变后触发的接口
 */
public interface ValueChangeListener
{
    /**
     * 当表格记录的值被改变的时候调用
     */
    public void valueChanged();
}
