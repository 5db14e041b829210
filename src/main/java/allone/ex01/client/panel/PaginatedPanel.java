/*
 * Content panel that also acts as a Pagination. It forwards any pagination listener added to it to
 * each subpanel that getSubPanels returns, and leaves the primary panel and the enable flag to
 * subclasses.
 */
package allone.ex01.client.panel;

import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.component.Pagination;
import allone.ex01.client.frame.component.PaginationListener;

/**
 * 分页面板类，分页监听器统一注册到所有子面板
 */
public abstract class PaginatedPanel extends AbstractContentPanel implements Pagination {
    public PaginatedPanel(DockPanel dockPane) {
        super(dockPane);
        
    }
    
    /**
     * 当前面板是否启用分页
     */
    public abstract boolean isPaginationEnabled();
    
    /**
     * 将监听器注册到所有子面板
     */
    public void addPaginationListener(PaginationListener pl) {
        // The listener is forwarded only and not kept here. If getSubPanels returns null nothing
        // is registered, and subpanels that appear later never receive it.
        Pagination subPanels[] = getSubPanels();
        int i = 0;
        if (subPanels != null)
        	//将此pl监听器增加到所有的子面板中去 
            for (; i < subPanels.length; i++) {
                subPanels[i].addPaginationListener(pl);
            }

    }

    /**
     * 响应上页/下页的子面板,可以为null
     */
    public abstract Pagination[] getSubPanels();

    /**
     * 主分页面板
     */
    public abstract Pagination getPrimaryPanel();

   
}
