/*
 * Process-wide singleton that exposes one StationEventDispatcher through the StationEventService
 * interface. The dispatcher thread is started once, either by start or by the first post.
 * Subscription calls go straight to the dispatcher's registry.
 */
package unnamed;

/**
 * 
 * 全局站点状态变化，可广播通知到程序各个组件中
 * 
 */
public class StationEventHub implements StationEventService {
    private static final StationEventHub INSTANCE = new StationEventHub();

    private boolean started = false;

    private StationEventDispatcher dispatcher = new StationEventDispatcher();

    public static StationEventHub getInstance() {
        return INSTANCE;
    }

    public static StationEventService getService() {
        return INSTANCE;
    }

    public synchronized void start() {
        // post reads started without the lock, but this synchronized recheck means concurrent
        // first posts start only one thread.
        if (started) {
            return;
        }
        dispatcher.start();
        started = true;
    }

    public void stop() {
        dispatcher.stop();
    }

    @Override
    public void subscribe(StationEventListener listener, String eventName) {
        dispatcher.subscribe(listener, eventName);
    }

    @Override
    public void unsubscribe(StationEventListener listener, String eventName) {
        dispatcher.unsubscribe(listener, eventName);
    }

    @Override
    public void removeListener(StationEventListener listener) {
        dispatcher.removeListener(listener);
    }

    @Override
    public void post(StationEvent event) {
        if (!started) {
            start();
        }
        // Returns at once; listeners run later on the dispatcher thread.
        dispatcher.enqueue(event);
    }
}
