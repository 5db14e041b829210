package allone.ex01.client.frame.price;

import allone.ex01.client.JEDIContext;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

// Referenced classes of package allone.ex01.client.frame.price:
//            InstrumentDragListener

class DragChartListener
    implements DragSourceListener
{

    DragChartListener(InstrumentDragListener instrumentdraglistener, DragGestureEvent draggestureevent)
    {
        source = instrumentdraglistener;
        gestureEvent = draggestureevent;
    }

    /**
     * On a successful drop, opens a chart for the dragged instrument if the chart panel exists.
     */
    public void dragDropEnd(DragSourceDropEvent dragsourcedropevent)
    {
        try
        {
            if(dragsourcedropevent.getDropSuccess() && JEDIContext.chartTopPanel != null)
                JEDIContext.chartTopPanel.addNewChart(source.pairs.instrument);
        }
        finally
        {
            // In finally, so this per-drag listener is detached even if adding the chart throws;
            // otherwise it would stay registered on the drag source.
            gestureEvent.getDragSource().removeDragSourceListener(this);
        }
    }

    public void dragEnter(DragSourceDragEvent dragsourcedragevent)
    {
    }

    public void dragExit(DragSourceEvent dragsourceevent)
    {
    }

    public void dragOver(DragSourceDragEvent dragsourcedragevent)
    {
    }

    public void dropActionChanged(DragSourceDragEvent dragsourcedragevent)
    {
    }

    final InstrumentDragListener source;
    final DragGestureEvent gestureEvent;
}
