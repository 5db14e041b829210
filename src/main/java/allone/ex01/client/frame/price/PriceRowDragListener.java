/*
 * Starts a drag for the selected price-table row, carrying its instrument id in a
 * PriceRowTransferable and registering a PriceRowDragSourceListener to handle the drop result.
 */
package allone.ex01.client.frame.price;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;

/**
 * 当拖动表格中的行的时候
 * 
 */
class PriceRowDragListener implements DragGestureListener
{
	
	final PriceTablePanel panel;
	
	/**
	 * 构造方法
	 * 
	 * @param panel
	 *            面板
	 */
	PriceRowDragListener(final PriceTablePanel panel)
	{
		super();
		this.panel = panel;
	}
	
	public void dragGestureRecognized(final DragGestureEvent dge)
	{
		final int rowIndex = panel.table.getSelectedRow();
		// With no selected row there is nothing to drag.
		if (rowIndex < 0)
			return;

		// The view row is converted with getActualRowAt before the model is read.
		final int modelRowIndex = panel.table.getActualRowAt(rowIndex);
		
		// 得到合约名称
		final String iName = (String) panel.model.getValueAt(modelRowIndex, 0);
		if (iName == null)
			return;

		// Passing a null cursor lets AWT use its default drag cursors.
		dge.startDrag(null, new PriceRowTransferable(this, iName),
			new PriceRowDragSourceListener(this, iName, dge));

	}


}
