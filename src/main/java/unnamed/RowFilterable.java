package unnamed;

import javax.swing.JComponent;

/**
 * 这个接口提供了一个用于筛选表格行的筛选模型，以及可能显示的部件。
 *
 */
public interface RowFilterable
{
    /**
     * 添加监听者，当模型的筛选器需要更新的时候通知
     */
    public void addRowListener(RowFilterListener2 listener);
    
    /**
     * 可能显示的部件
     */
    public JComponent getComponent();
    
    /**
     * 得到筛选模型
     */
    public FilterModel2 getModel();
}
