/*
 * Callbacks for MultItemSelector changes: per-object additions and removals, select-all and
 * deselect-all changes, and data changes. Each callback is passed the selector concerned.
 */
package allone.component.ui.selection;

import java.util.EventListener;

public interface SelectorListener extends EventListener
{

	public abstract void itemAdded(Object obj, MultItemSelector multItemSelector);

	public abstract void itemRemoved(Object obj, MultItemSelector multItemSelector);

	public abstract void selectAllChanged(MultItemSelector multItemSelector);

	public abstract void deselectAllChanged(MultItemSelector multItemSelector);

	public abstract void dataChanged(MultItemSelector multItemSelector);
}
