/*
 * Swing table model that shows an array of objects as rows, with one column for each public
 * no-argument getter of the given class. Column names are collected once by reflection in the
 * constructor. Each cell is read by calling the matching getter on the row's object and is turned
 * into a string.
 */
package allone.client.objtable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

public class ObjectTableModel
  extends AbstractTableModel
{
  private Object[] values;
  private Class valueClass;
  private String[] attrNames;
  
  public ObjectTableModel(Object[] values, Class valueClass)
  {
    this.values = values;
    this.valueClass = valueClass;
    
    this.attrNames = getAttributes();
  }
  
  public int getColumnCount()
  {
    return this.attrNames.length;
  }
  
  public int getRowCount()
  {
    return this.values.length;
  }
  
  public String getColumnName(int col)
  {
    return this.attrNames[col];
  }
  
  public Object getValueAt(int row, int col)
  {
    return getAttributeValue(this.values[row], this.attrNames[col]);
  }
  
  /**
   * Keeps methods with no parameters whose names are get followed by an upper-case letter, skips
   * getClass, and sorts the remaining names. For example, getPrice and getID give the columns ID
   * and Price, while get and getter are left out.
   */
  private String[] getAttributes()
  {
    Method[] m = this.valueClass.getMethods();
    ArrayList res = new ArrayList();
    for (int i = 0; i < m.length; i++)
    {
      String name = m[i].getName();
      if ((m[i].getParameterTypes().length == 0) && 
        (!name.equals("getClass")) && 
        (name.length() > 3) && 
        (name.startsWith("get")) && 
        (Character.isUpperCase(name.charAt(3)))) {
        res.add(name.substring(3));
      }
    }
    Collections.sort(res);
    return (String[])res.toArray(new String[0]);
  }
  
  public Object getAttributeValue(Object bean, String name)
  {
    try
    {
      // Concatenating with an empty string turns a null result into the text null; any reflection
      // failure shows ERR in the cell instead.
      return this.valueClass.getMethod("get" + name, null).invoke(bean, null) + "";
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return "ERR";
  }
}
