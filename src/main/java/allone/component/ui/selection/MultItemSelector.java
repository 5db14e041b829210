/*
 * Contract for a component that holds a data set, tracks which of its objects are selected,
 * notifies SelectorListener instances of changes, and supplies its status, control and filter
 * panels. Panels in this package call setSelected, selectAllFilterData and deselectAll, and read
 * isSelected and getDataTranslator.
 */
package allone.component.ui.selection;

import java.util.Comparator;
import java.util.Set;

import javax.swing.JComponent;

public interface MultItemSelector
{

	public void initDataSet(Set set);

	public Comparator getComparator();

	public DataTranslator getDataTranslator();

	public Set getSelectedDataSet();

	public boolean isSelected(Object obj);

	public void setSelected(Object dataObject, boolean select);

	public Set getDataSet();

	public void addSelectorListener(SelectorListener listener);

	public void removeSelectorListener(SelectorListener listener);

	public void selectAllFilterData();

	public void deselectAll();

	public boolean isSelectAll();

	public boolean isSelectAllFilterData();

	public boolean isDeselectAll();

	public JComponent getSelectorStatusPanel();

	public JComponent getSelectorCtrlPanel();

	public AbstractSelectorFilterPanel getSelectorFilterPanel();

	public boolean isFilter(Object obj);
}
