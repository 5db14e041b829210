/*
 * Delivers UtilEvents to subscribed listeners on one background thread. post puts events on a
 * queue and wakes the thread. run takes them off in posting order, and dispatch hands each one to
 * the listeners that EventListenerRegistry holds for its event name. No posted event is delivered
 * until start is called.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import jedi.v7.client.station.api.thirdpart.plug.UtilEvent;
import jedi.v7.client.station.api.thirdpart.plug.UtilEventListener;

public class EventDispatcher implements Runnable {
    /**
     * The loop runs while this is false. start clears it and stop sets it.
     */
    private boolean running = false;
    private Thread thread = null;
    private EventListenerRegistry registry = new EventListenerRegistry();
    private LinkedList eventQueue = new LinkedList();

    public EventDispatcher() {
    }

    public void start() {
        this.running = false;
        // Each call makes a new thread, so calling start twice leaves two threads taking from the
        // same queue.
        this.thread = new Thread(this);
        this.thread.start();
    }

    public void stop() {
        this.running = true;
        if (this.thread != null) {
            // The interrupt cuts a pending wait short, so the thread leaves within one pass
            // instead of up to five seconds later. Events left in the queue once the loop exits
            // stay undelivered.
            this.thread.interrupt();
        }

    }

    public void subscribe(UtilEventListener listener, String eventName) {
        this.registry.subscribe(listener, eventName);
    }

    public void unsubscribe(UtilEventListener listener, String eventName) {
        this.registry.unsubscribe(listener, eventName);
    }

    public void unsubscribeAll(UtilEventListener listener) {
        this.registry.unsubscribeAll(listener);
    }

    public void post(UtilEvent event) {
        synchronized (this.eventQueue) {
            this.eventQueue.addFirst(event);
            this.eventQueue.notifyAll();
        }
    }

    private void dispatch(UtilEvent e) {
        // The registry returns a copy, so a listener that subscribes or unsubscribes while being
        // called does not disturb this iteration.
        List listeners = this.registry.getListeners(e.getEventName());
        Iterator ite = listeners.iterator();

        while (ite.hasNext()) {
            UtilEventListener l = (UtilEventListener) ite.next();

            try {
                l.onStationEvent(e);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    @Override
    public void run() {
        while (true) {
            while (!this.running) {
                UtilEvent e = null;
                synchronized (this.eventQueue) {
                    if (!this.eventQueue.isEmpty()) {
                        e = (UtilEvent) this.eventQueue.removeLast();
                    }
                }

                if (e != null) {
                    this.dispatch(e);
                } else {
                    synchronized (this.eventQueue) {
                        try {
                            // Waits at most five seconds, so the loop rechecks its stop flag.
                            if (this.eventQueue.isEmpty()) {
                                this.eventQueue.wait(5000L);
                            }
                        } catch (Exception ex) {
                            ;
                        }
                    }
                }
            }

            return;
        }
    }
}
