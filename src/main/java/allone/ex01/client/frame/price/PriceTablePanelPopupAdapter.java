/*
 * Mouse listener that, on a popup-trigger release, builds a new popup, lets the panel's
 * popupListener fill it, and shows it.
 */
package allone.ex01.client.frame.price;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * 鼠标事件监听器
 * 
 */
class PriceTablePanelPopupAdapter extends MouseAdapter
{
	final PriceTablePanel panel;

	
	PriceTablePanelPopupAdapter(PriceTablePanel panel)
	{
		super();
		this.panel = panel;
	}
	
	public void mouseReleased(final MouseEvent evt)
	{
		if (evt.isPopupTrigger())
		{
			final JPopupMenu popup = new JPopupMenu();

			panel.popupListener.customize(popup);
			// The event's coordinates are used relative to the table's parent.
			popup.show(panel.table.getParent(), evt.getX(), evt.getY());
		}
	}
}
