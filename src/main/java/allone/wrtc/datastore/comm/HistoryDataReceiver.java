package allone.wrtc.datastore.comm;

import java.util.EventListener;

/**
 * Listener kept by AbstractHistoryDataProvider.
 */
public interface HistoryDataReceiver extends EventListener {
}
