/*
 * Event listener told the new enabled state whenever it changes.
 */
package unnamed;

import java.util.EventListener;

public interface EnabledListener extends EventListener {

	public void onEnabledChanged(boolean enabled);
}
