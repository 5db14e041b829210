/*
 * Mouse handler on a list control panel's selectList. It reads the list's selected value, which
 * the click has just set, and inverts isSelected for that value on the panel's selector.
 */
package allone.component.ui.selection;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class SelectListMouseAdapter extends MouseAdapter
{

	SelectListMouseAdapter(ListSelectorCtrlPanel panel)
	{
		super();
		this.panel = panel;
	}

	// a left click toggles the selection state of the clicked item
	public void mouseClicked(MouseEvent e)
	{
		// Clicks on a disabled list are ignored.
		if (!panel.selectList.isEnabled())
		{
			return;
		}
		if (!SwingUtilities.isLeftMouseButton(e))
		{
			return;
		}
		Object selectedValue = panel.selectList.getSelectedValue();
		if (selectedValue != null)
		{
			panel.selector.setSelected(selectedValue, !panel.selector.isSelected(selectedValue));
		}
	}

	final ListSelectorCtrlPanel panel;
}
