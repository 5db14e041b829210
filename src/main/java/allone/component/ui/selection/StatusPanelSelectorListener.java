/*
 * All five callbacks call updateSelectList on the status panel in the same way. None of them looks
 * at the object or selector passed in.
 */
package allone.component.ui.selection;

/**
 * Refreshes the status panel on every selector change.
 */
class StatusPanelSelectorListener implements SelectorListener
{

	StatusPanelSelectorListener(AbstractSelectorStatusPanel panel)
	{
		super();
		this.panel = panel;
	}

	public void itemAdded(Object obj, MultItemSelector selector)
	{
		panel.updateSelectList();
	}

	public void itemRemoved(Object obj, MultItemSelector selector)
	{
		panel.updateSelectList();
	}

	public void dataChanged(MultItemSelector selector)
	{
		panel.updateSelectList();
	}

	public void selectAllChanged(MultItemSelector selector)
	{
		panel.updateSelectList();
	}

	public void deselectAllChanged(MultItemSelector selector)
	{
		panel.updateSelectList();
	}

	final AbstractSelectorStatusPanel panel;
}
