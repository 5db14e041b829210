/*
 * Shows a hand cursor over the model columns that react to clicks (0, 1, 6, 7, 8) and the default
 * cursor over all others.
 */
package allone.ex01.client.frame.openpos;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class TradeTableCursorListener extends MouseMotionAdapter
{

	final TTradeTable table;

	TradeTableCursorListener(final TTradeTable tTradeTable)
	{
		this.table = tTradeTable;
	}

	@Override
	public void mouseMoved(MouseEvent e)
	{
		int col = table.columnAtPoint(e.getPoint());
		// Maps the view column to the model index so the choice holds after columns are reordered;
		// outside any column both steps give -1, which falls to the default cursor.
		int realCol = table.convertColumnIndexToModel(col);
		switch (realCol)
		{
			case 0://订单号
			case 1://产品
			case 6://当前
			case 7://止损
			case 8://止盈
				table.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				break;
			default:
				table.setCursor(Cursor.getDefaultCursor());
		}
	}

}
