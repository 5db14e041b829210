/*
 * Forwards mouse release, move and click events to the table's handlers and discards any exception
 * they throw, so a failing handler does not propagate out of the listener.
 */
package unnamed;

import allone.station.bank.ui.table.JediFilterableSortTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class TableMouseForwarder2 extends MouseAdapter {
	
	private JediFilterableSortTable table;

	public TableMouseForwarder2(JediFilterableSortTable table) {
		this.table = table;
	}

	public void mouseReleased(MouseEvent e){
		try {
			table.__onMouseRealse(e);
		} catch (Exception e2) {
			//直接吞掉异常
		}
	}
	
	public void mouseMoved(MouseEvent e){
		try {
			table.__onMouseMove(e);
		} catch (Exception e2) {
			//直接吞掉异常
		}
	}
	
	public void mouseClicked(MouseEvent e){
		try {
			table.__onMouseClicked(e);
		} catch (Exception e2) {
			//直接吞掉异常
		}
	}
}
