package allone.ex01.client.frame.component;

/**
 * Paging state of a table: rows per page, total pages, current page and total rows, with listeners
 * for changes.
 */
public interface Pagination {
   
   /**
    * Set the row number of per page.
    * @param pageRows the rows number of per page list
    */
   void setPageRows(int pageRows);
   
   public int getPageRows();

   public int getPageNum();

   /**
    * Set the one page number
    * @param currentpage the page to be shown in UI list
    */
   void setCurrentPage(int currentpage);
   
   public int getAllRows();

   public void addPaginationListener(PaginationListener listener);

}
