/*
 * Drag source listener for a single instrument drag. When the drop succeeds and a chart top panel
 * exists in the shared context, it opens a new chart for the dragged pair's instrument. Only the
 * drop-end callback does work.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.JEDIContext;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

class DragChartListener
    implements DragSourceListener
{

    DragChartListener(InstrumentDragListener source, DragGestureEvent gestureEvent)
    {
        this.source = source;
        this.gestureEvent = gestureEvent;
    }

    public void dragDropEnd(DragSourceDropEvent e)
    {
        try
        {
            if(e.getDropSuccess() && JEDIContext.chartTopPanel != null)
                JEDIContext.chartTopPanel.addNewChart(source.pairs.instrument);
        }
        finally
        {
            // Removal runs in finally, so this one-shot listener detaches from the drag source
            // even if opening the chart throws.
            gestureEvent.getDragSource().removeDragSourceListener(this);
        }
    }

    public void dragEnter(DragSourceDragEvent e)
    {
    }

    public void dragExit(DragSourceEvent e)
    {
    }

    public void dragOver(DragSourceDragEvent e)
    {
    }

    public void dropActionChanged(DragSourceDragEvent e)
    {
    }

    final InstrumentDragListener source;
    final DragGestureEvent gestureEvent;
}
