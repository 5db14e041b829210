/*
 * Mouse-motion listener that shows a hand cursor over model columns 0 to 4 of the price table and
 * the default cursor everywhere else.
 */
package allone.ex01.client.frame.price;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * 光标设置
 *
 */
class PriceTableCursorListener extends MouseMotionAdapter{

	final PriceTable table;
	
	PriceTableCursorListener(PriceTable table){
		this.table = table;
	}
	
	public void mouseMoved(MouseEvent e) {
		final int colId = table.columnAtPoint(e.getPoint());
		
		// The rule follows model columns, not screen order; for example, a moved column whose
		// model index is 2 still shows the hand.
		switch (table.convertColumnIndexToModel(colId))
		{
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			
			table.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			break;
		default:
			table.setCursor(Cursor.getDefaultCursor());
		}
		
	}
}
