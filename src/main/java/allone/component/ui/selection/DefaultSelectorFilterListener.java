/*
 * Keeps a filter panel in step with its selector. Single item additions or removals only refresh
 * the select status box, while data, select-all and deselect-all changes rebuild the data set box
 * first and then refresh the status box.
 */
package allone.component.ui.selection;

class DefaultSelectorFilterListener implements SelectorListener
{
	DefaultSelectorFilterListener(DefaultSelectorFilterPanel panel)
	{
		super();
		this.panel = panel;
	}

	public void itemAdded(Object obj, MultItemSelector selector)
	{
		panel.updateSelectStatusBoxStatus();
	}

	public void itemRemoved(Object obj, MultItemSelector selector)
	{
		panel.updateSelectStatusBoxStatus();
	}

	public void dataChanged(MultItemSelector selector)
	{
		panel.updateDataSetBoxItems();
		panel.updateSelectStatusBoxStatus();
	}

	public void selectAllChanged(MultItemSelector selector)
	{
		panel.updateDataSetBoxItems();
		panel.updateSelectStatusBoxStatus();
	}

	public void deselectAllChanged(MultItemSelector selector)
	{
		panel.updateDataSetBoxItems();
		panel.updateSelectStatusBoxStatus();
	}

	final DefaultSelectorFilterPanel panel;
}
