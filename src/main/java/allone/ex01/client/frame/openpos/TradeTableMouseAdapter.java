/*
 * Turns a plain click on a trade row into an action. Clicks on the order, product or current-price
 * columns call closeOpenPosition, and the stop or limit columns call editOpenPosition. Other
 * columns and net-position rows do nothing.
 */
package allone.ex01.client.frame.openpos;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

class TradeTableMouseAdapter extends MouseAdapter
{

	final TTradeTable table;

	TradeTableMouseAdapter(final TTradeTable tTradeTable)
	{
		this.table = tTradeTable;
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{
		// Popup-trigger releases are left to the popup menu, so the same click does not also close
		// or edit.
		if (!e.isPopupTrigger())
		{
			int viewCol = table.columnAtPoint(e.getPoint());
			int viewRow = table.rowAtPoint(e.getPoint());
			if (viewCol >= 0 && viewRow >= 0)
			{
				int col = table.convertColumnIndexToModel(viewCol);
				// Column 0 is read as the row object; anything not a TTrade4CFD, such as an
				// OpenPosData row, returns without action.
				Object o = table.getModel().getValueAt(viewRow, 0);
				if ((o instanceof TTrade4CFD) == false)
				{
					return;
				}

				TTrade4CFD trade = (TTrade4CFD) o;

				if (trade != null)
				{
					switch (col)
					{
						case 0://订单号
						case 1://产品
						case 6://当前价
							table.closeOpenPosition(trade);
							break;

						case 7://止损价：SL
							table.editOpenPosition(trade);
							break;

						case 8://止盈价：TP
							table.editOpenPosition(trade);
							break;
					}
				}
			}
		}
	}

}
