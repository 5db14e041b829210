/*
 * Delivers queued StationEvents to listeners on one background thread, looking up each event
 * name's listeners in a ListenerRegistry2. enqueue adds at the front and wakes the thread, and the
 * thread takes from the back, so events go out in posting order and listeners are called one after
 * another. Events are delivered only after start. stop sets a flag and interrupts the thread, and
 * events still queued when the loop sees the flag stay undelivered.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class StationEventDispatcher implements Runnable {

    private boolean stopped = false;

    private Thread thread = null;

    private ListenerRegistry2 registry = new ListenerRegistry2();

    private LinkedList queue = new LinkedList();

    public void start() {
        this.stopped = false;
        this.thread = new Thread(this);
        thread.start();
    }

    public void stop() {
        this.stopped = true;
        if (thread != null) {
            // The interrupt ends a pending wait at once, so the thread goes back to check the
            // flag.
            thread.interrupt();
        }
    }

    public void subscribe(StationEventListener l, String eventName) {
        registry.subscribe(l, eventName);
    }

    public void unsubscribe(StationEventListener l, String eventName) {
        registry.unsubscribe(l, eventName);
    }

    public void removeListener(StationEventListener l) {
        registry.removeListener(l);
    }

    public void enqueue(StationEvent e) {
        synchronized (queue) {
            this.queue.addFirst(e);
            // Wakes the dispatcher thread if it is waiting on the queue.
            queue.notifyAll();
        }
    }

    private void dispatch(StationEvent e) {
        // getListeners returns a copy, so a listener can unsubscribe during its own callback
        // without disturbing this loop.
        List list = registry.getListeners(e.getName());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            StationEventListener l = (StationEventListener) it.next();
            try {
                l.onStationEvent(e);
            } catch (Exception ee) {
                // An exception from one listener is printed, and the remaining listeners still get
                // the event.
                ee.printStackTrace();
            }
        }
    }

    @Override
    public void run() {
        boolean notEmpty = false;
        while (!stopped) {
            StationEvent e = null;
            synchronized (queue) {
                notEmpty = !(this.queue.isEmpty());
                if (notEmpty) {
                    // Takes the oldest event, because enqueue adds at the front.
                    e = (StationEvent) this.queue.removeLast();
                }
            }
            if (e != null) {
                dispatch(e);
            } else {
                synchronized (queue) {
                    try {
                        // Rechecked under the lock so that an event added between the two blocks
                        // is not missed.
                        if (this.queue.isEmpty()) {
                            // The wait is capped at 5 s, so the stop flag is rechecked even
                            // without a wake-up. The interrupt from stop is caught and ignored,
                            // and the loop then checks the flag.
                            this.queue.wait(5000);
                        }
                    } catch (Exception ee) {

                    }
                }
            }
        }
    }
}
