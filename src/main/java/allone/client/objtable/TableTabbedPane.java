package allone.client.objtable;

import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

/**
 * One tab per value list, each showing the objects of the list as table rows.
 */
public class TableTabbedPane
  extends JTabbedPane
{
  /**
   * The columns come from the class of the first value; an empty list shows no rows. The new tab
   * is selected.
   */
  public void addValueList(List values, String title)
  {
    Object[] array = values.toArray();
    Class valueClass = array.length > 0 ? array[0].getClass() : Object.class;
    JTable table = new JTable(new ObjectTableModel(array, valueClass));
    addTab(title, new JScrollPane(table));
    setSelectedIndex(getTabCount() - 1);
  }
}
