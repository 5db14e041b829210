package unnamed;

import javax.swing.JComponent;

/**
 * 这个接口就是可用于对表格数据进行筛选的部件。它提供了一个用于显示的部件组件(Component)，
 * 还提供了一个ColumnFilter2，表示部件的当前筛选条件。
 *
 * @see ColumnFilter2
 */
public interface ColumnFilterable
{
    /**
     * 为这个部件添加一个过滤监听者，当部件的过滤值改变时，会通知此过滤监听者
     */
    public void addColumnListener(ColumnFilterListener2 listener);
    
    /**
     * 得到过滤器
     */
    public ColumnFilter2 getFilter();
    
    /**
     * 得到显示的组件
     */
    public JComponent getComponent();

}
