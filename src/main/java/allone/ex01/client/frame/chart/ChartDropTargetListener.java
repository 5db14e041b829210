package allone.ex01.client.frame.chart;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Drop target of the chart area. It accepts an instrument name dragged from the price boards and
 * reports the drop as successful; the drag source then opens the chart for that instrument.
 */
class ChartDropTargetListener extends DropTargetAdapter {

	final Component target;

	ChartDropTargetListener(Component target) {
		this.target = target;
	}

	public void drop(DropTargetDropEvent dtde) {
		if (dtde.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			dtde.acceptDrop(dtde.getDropAction());
			dtde.dropComplete(true);
		} else {
			dtde.rejectDrop();
		}
	}
}
