/*
 * Callback that FilterListenerRegistry.notifyColumnFilterChanged invokes on each registered
 * listener.
 */
package unnamed;

/**
 * 表格列过滤器当值被改变后触发的接口
 *
 */
public interface ColumnFilterListener2
{
    public void onJediTableColumnFilterChanged();
}
