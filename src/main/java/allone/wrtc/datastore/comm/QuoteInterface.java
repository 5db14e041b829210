package allone.wrtc.datastore.comm;

import java.io.Serializable;

/**
 * Marker of the serializable beans and helpers of the chart data store.
 */
public interface QuoteInterface extends Serializable {
}
