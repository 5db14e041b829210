/*
 * Pagination listener that asks for quotes again when the price table's current page or rows per
 * page changes, but only while the table is on screen. Changes to the page count or row count do
 * nothing.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.frame.component.PaginationListener;
import allone.ex01.client.util.JEDIUIUtil;

/**
 * 分页事件
 *
 */
class PriceTablePagingListener implements PaginationListener{

    final PriceTablePanel panel;
    
    PriceTablePagingListener(PriceTablePanel panel){
        this.panel = panel;
    }
    
    /**
     * 当前页改变
     */
    public void currentPageChanged(int page)
    {
        // A hidden table makes no quote request when its page changes.
        if (panel.table.isShowing())
        {
            JEDIUIUtil.requireQuotes();
        }
    }
    
    public void pageNumChanged(int pageNum)
    {
    }
    
    /**
     * 每页的行发生改变
     */
    public void pageRowsChanged(int rows)
    {
        if (panel.table.isShowing())
        {
            JEDIUIUtil.requireQuotes();
        }
    }
    
    public void rowsNumChanged(int rowsNum)
    {
    }
}
