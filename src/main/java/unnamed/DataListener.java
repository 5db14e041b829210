/*
 * Callback for DataEventBus. Extending EventListener lets it be stored in an EventListenerList.
 */
package unnamed;

import java.util.EventListener;

public interface DataListener extends EventListener {
    public abstract void onDataChange(DataEvent event);
}
