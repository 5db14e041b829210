package unnamed;

/**
 * 表格行过滤器当值被改变后触发的接口
 *
 */
public interface RowFilterListener2
{
    /**
     * 当JediTable的表格行过滤模型被改变的时候调用
     */
    public void onJediTableRowFilterChanged();
}
