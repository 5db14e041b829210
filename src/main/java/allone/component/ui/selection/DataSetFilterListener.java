/*
 * Forwards insertions and removals in a document to the owning filter panel, refreshing its data
 * set box first and its select status box second.
 */
package allone.component.ui.selection;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Refreshes the data set box whenever the filter text changes.
 */
class DataSetFilterListener implements DocumentListener
{

	DataSetFilterListener(DefaultSelectorFilterPanel panel)
	{
		super();
		this.panel = panel;
	}

	public void insertUpdate(DocumentEvent e)
	{
		panel.updateDataSetBoxItems();
		panel.updateSelectStatusBoxStatus();
	}

	public void removeUpdate(DocumentEvent e)
	{
		panel.updateDataSetBoxItems();
		panel.updateSelectStatusBoxStatus();
	}

	/**
	 * Attribute changes leave the text unchanged, so nothing is refreshed.
	 */
	public void changedUpdate(DocumentEvent e)
	{
	}

	final DefaultSelectorFilterPanel panel;

}
