/*
 * Runs one background thread that passes queued messages to the subscribers registered for each
 * message's name. enqueue adds messages at the head under the queue's monitor and wakes the
 * worker. run takes messages from the tail, so they are dispatched in arrival order. startWorker
 * starts the worker, and it ends after stopWorker sets the flag, because run loops only while that
 * flag is false.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AsyncEventQueue implements Runnable {

    private boolean running = false;
    private Thread worker = null;
    private TopicRegistry listeners = new TopicRegistry();
    /**
     * Shared by producer threads and the worker. Every access synchronizes on this list, which is
     * also the monitor used for wait and notifyAll.
     */
    private LinkedList queue = new LinkedList();


    public void startWorker() {
        // Clears the stop flag before starting, so a queue stopped earlier can run again. Each
        // call creates a new thread, and every such thread reads the same queue.
        this.running = false;
        this.worker = new Thread(this);
        this.worker.start();
    }

    public void stopWorker() {
        this.running = true;
        if (this.worker != null) this.worker.interrupt();
    }

    public void subscribe(Subscriber listener, String topic) {
        this.listeners.subscribe(listener, topic);
    }

    public void unsubscribe(Subscriber listener, String topic) {
        this.listeners.unsubscribe(listener, topic);
    }

    public void removeListener(Subscriber listener) {
        this.listeners.unsubscribeAll(listener);
    }

    public void enqueue(Message2 message) {
        synchronized (this.queue) {
            this.queue.addFirst(message);
            // Wakes a worker blocked in the timed wait in run, so it takes this message at once
            // instead of waiting out the timeout.
            this.queue.notifyAll();
        }
    }

    /**
     * Looks up subscribers by the event's name and hands each one to TaskExecutor. An exception
     * for one subscriber is printed, and the loop goes on to the rest.
     */
    private void dispatch(Message2 event) {
        List listeners = this.listeners.getSubscribers(event.getName());
        Iterator iter = listeners.iterator();
        while (iter.hasNext()) {
            Subscriber listener = (Subscriber) iter.next();
            try {
                TaskExecutor.getInstance().dispatch(listener, event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void run() {

        while (!this.running) {

            Message2 message = null;
            // The message is removed under the lock but dispatched after the lock is released, so
            // enqueue is not held up while subscribers are handed the event.
            synchronized (this.queue) {
                if (!this.queue.isEmpty()) {
                    message = (Message2) this.queue.removeLast();
                }
            }
            if (message != null) {
                this.dispatch(message);
            } else {
                synchronized (this.queue) {
                    // An interrupt from stopWorker ends the wait with an exception that is ignored
                    // here. The while condition then sees the flag that was set.
                    try {
                        // The timeout makes the loop recheck the stop flag.
                        if (this.queue.isEmpty()) {
                            queue.wait(5000);
                        }
                    } catch (Exception e) {
                    }
                }
            }

        }

    }


}
