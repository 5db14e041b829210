/*
 * Receives each recomputed TrendResult array from a TrendHandler.
 */
package allone.wrtc.datastore.trendjudge;

import java.util.EventListener;

public interface TrendResultListener extends EventListener{
	public void onResults(TrendResult[] results);
	public GuideTrendStore getStore();
}
