package allone.ex01.client.frame.component;

/**
 * Provides the columns of a table that stay fixed and are not sorted.
 */
public interface FixColumnsProvider {
   
   /**
    * Get the columns that you want them not to be sort.
    * @return the indexes of the columns
    */
   int[] getFixColumns();
   
}
