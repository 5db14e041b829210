package allone.ex01.client.frame.component;

import javax.swing.JPopupMenu;

/**
 * Customizes the popup menu of a table before it is shown.
 */
public interface PopupMenuCustomizer2 {
   
   /**
    * Customize the menu of the table
    * @param menu the menu will be popup when you click mouse right button
    *    on the data table.
    */
   void customize(JPopupMenu menu);

}
