/*
 * Group whose selection is read and replaced as lists of item values.
 */
package unnamed;

import java.util.List;

public interface ListSelection extends GroupComponent {
    public List getSelectedValues();

    public List getUnselectedValues();

    public void setSelectedValues(List values);
}
