/*
 * Starts a drag carrying the pair's instrument when a drag gesture is recognised. It uses the
 * default drag cursor and a listener that opens a chart on a successful drop. A pair with no
 * instrument is not dragged.
 */
package allone.ex01.client.frame.price;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;

class InstrumentDragListener
    implements DragGestureListener
{

    InstrumentDragListener(PricePairs pairs)
    {
        this.pairs = pairs;
    }

    public void dragGestureRecognized(DragGestureEvent e)
    {
        if(pairs.instrument != null)
        {
            InstrumentTransferable transferable = new InstrumentTransferable(this);
            e.startDrag(null, transferable, new DragChartListener(this, e));
        }
    }

    final PricePairs pairs;
}
