/*
 * Event listener called with the new boolean flag value when it changes.
 */
package unnamed;

import java.util.EventListener;

public interface FlagListener extends EventListener {

	public void onFlagChanged(boolean flag);
}
