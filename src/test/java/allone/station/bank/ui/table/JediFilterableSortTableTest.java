/*
 * Checks that a ForeignRequest_Table with auto-resize off, once placed in a JScrollPane, reports
 * that it does not track the viewport width, so it scrolls sideways instead.
 */
package allone.station.bank.ui.table;

import static org.junit.Assert.assertFalse;

import allone.ex01.client.frame.foreign.request.ForeignRequest_Table;
import allone.ex01.client.frame.foreign.request.ForeignRequest_TableModel;

import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.Test;

public class JediFilterableSortTableTest {

	@Test
	public void withAutoResizeOffTheTableScrollsInsteadOfTrackingTheViewport() {
		JTable table = new ForeignRequest_Table(new ForeignRequest_TableModel());
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The pane is only needed to give the table a viewport and is not kept.
		new JScrollPane(table);
		assertFalse(table.getScrollableTracksViewportWidth());
	}
}
