package allone.ex01.client.frame.component;

/**
 * Receives paging changes from a Pagination; each call carries the new value after the change.
 */
public interface PaginationListener {
   
   /**
    * This method fired when total page number changed
    * @param pageNum : the total page number
    */
   void pageNumChanged(int pageNum);
   
   /**
    * This method fired when total row number changed 
    * @param rowsNum : the total rows number of the table
    */
   void rowsNumChanged(int rowsNum);

   /**
    * This method fired when the current page changed.
    * @param pageNo : the page number 
    */
   void currentPageChanged(int pageNo);

   /**
    * this method fired when the current page rows changed
    * @param pageRows : the table's rows number per page
    */
   void pageRowsChanged(int pageRows);
   
}
