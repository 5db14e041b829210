package allone.ex01.client.frame.price;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;

class InstrumentDragListener
    implements DragGestureListener
{

    InstrumentDragListener(PricePairs pricepairs)
    {
        pairs = pricepairs;
    }

    /**
     * Starts a drag only when the pair has an instrument; on a successful drop, DragChartListener
     * opens a chart for it.
     */
    public void dragGestureRecognized(DragGestureEvent draggestureevent)
    {
        if(pairs.instrument != null)
        {
            InstrumentTransferable transferable = new InstrumentTransferable(this);
            draggestureevent.startDrag(null, transferable, new DragChartListener(this, draggestureevent));
        }
    }

    final PricePairs pairs;
}
