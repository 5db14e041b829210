/*
 * Forwards mouse releases, moves and clicks to the given table's handler methods and swallows any
 * exception they throw, so none of them propagates into Swing's event dispatch.
 */
package unnamed;

import allone.ex01.station.comm.ui.table.JediFilterableSortTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class TableMouseAdapter extends MouseAdapter{

	private JediFilterableSortTable table;
	
	public TableMouseAdapter(JediFilterableSortTable table) {
		this.table = table;
	}

	public void mouseReleased(MouseEvent e) {

		try {
			table.__onMouseRealse(e);
		} catch (Exception ex) {
			
		}
	}

	public void mouseMoved(MouseEvent me) {
		try {
			table.__onMouseMove(me);
		} catch (Exception ex) {
			
		}
	}

	public void mouseClicked(MouseEvent me) {
		try {
			table.__onMouseClicked(me);
		} catch (Exception ex) {
			
		}
	}
}
