/*
 * Close-button handler bound to one object. When pressed, it sets that object unselected on the
 * status panel's selector.
 */
package allone.component.ui.selection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveItemAction implements ActionListener
{

	RemoveItemAction(ListSelectorStatusPanel panel, Object obj)
	{
		super();
		this.panel = panel;
		item = obj;
	}

	public void actionPerformed(ActionEvent e)
	{
		panel.getMultItemSelector().setSelected(item, false);
	}

	final ListSelectorStatusPanel panel;
	private final Object item;
}
