/*
 * Item, select-all and deselect-all events call repaint on the panel's selectList directly. Only
 * dataChanged goes through the panel's updateSelectList, because only then do the list's entries
 * themselves differ.
 */
package allone.component.ui.selection;

/**
 * Repaints the selection list on selection changes and rebuilds it when the data changes.
 */
class ListSelectorCtrlListener implements SelectorListener
{

	ListSelectorCtrlListener(ListSelectorCtrlPanel panel)
	{
		super();
		this.panel = panel;
	}

	public void itemAdded(Object obj, MultItemSelector selector)
	{
		panel.selectList.repaint();
	}

	public void itemRemoved(Object obj, MultItemSelector selector)
	{
		panel.selectList.repaint();
	}

	public void dataChanged(MultItemSelector selector)
	{
		panel.updateSelectList();
	}

	public void selectAllChanged(MultItemSelector selector)
	{
		panel.selectList.repaint();
	}

	public void deselectAllChanged(MultItemSelector selector)
	{
		panel.selectList.repaint();
	}

	final ListSelectorCtrlPanel panel;
}
