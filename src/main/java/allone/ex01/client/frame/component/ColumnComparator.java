/*
 * Base for comparators that compare by a settable column index, kept in the protected column field
 * for subclasses.
 */
package allone.ex01.client.frame.component;

import java.util.Comparator;

public abstract class ColumnComparator implements Comparator {
   
   protected int column;
   
   public int getColumn() {
      return this.column;
   }
   
   public void setColumn(int column) {
      this.column = column;
   }
}
