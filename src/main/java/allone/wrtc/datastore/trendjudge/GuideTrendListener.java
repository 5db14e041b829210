/*
 * Callbacks a GuideTrendStore fires after putParam or removeParam changes one of its parameters.
 */
package allone.wrtc.datastore.trendjudge;

import java.util.EventListener;

public interface GuideTrendListener extends EventListener {

	public void onAdded(GuideTrendParam param);
	public void onRemoved(GuideTrendParam param);
	public void onUpdated(GuideTrendParam oldParam, GuideTrendParam newParam);
}
