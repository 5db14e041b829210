/*
 * Group whose selection is read and replaced as maps from item key to value.
 */
package unnamed;

import java.util.Map;

public interface MapSelection extends GroupComponent {
    public Map getSelectedMap();

    public Map getUnselectedMap();

    public void setSelectedMap(java.util.Map values);
}
