/*
 * Drag source listener for one dragged instrument row. On a successful drop it adds a new chart
 * for the instrument to the chart top panel, when that panel exists. In every case it then removes
 * itself from the drag source, so the next drag is handled by its own listener.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.JEDIContext;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

/**
 * 拖动事件监听
 *
 */
class PriceRowDragSourceListener implements DragSourceListener{

	final String iName;
	final DragGestureEvent dge;
	final PriceRowDragListener	owner	;
		
	PriceRowDragSourceListener(final PriceRowDragListener theOwner, final String iName, final DragGestureEvent dge){
		owner = theOwner;
		this.iName = iName;
		this.dge = dge;
	}
	
	public void dragDropEnd(final DragSourceDropEvent dsde)
	{
		// The finally block removes this listener even if adding the chart throws.
		try
		{
			// 只有成功地拖到走势图中才做处理
			if (dsde.getDropSuccess() &&  JEDIContext.chartTopPanel != null)
			{
				JEDIContext.chartTopPanel.addNewChart(iName);
			}
		}
		finally
		{
			dge.getDragSource().removeDragSourceListener(this);
		}
		
	}

	/**
	 * The other drag callbacks need no action.
	 */
	public void dragEnter(DragSourceDragEvent event)
	{
		// dummy
		
	}

	public void dragExit(DragSourceEvent event)
	{
		// dummy
		
	}

	public void dragOver(DragSourceDragEvent event)
	{
		// dummy
		
	}

	public void dropActionChanged(DragSourceDragEvent event)
	{
		// dummy
		
	}

}
