/*
 * Event listener given the new on or off state whenever a toggle changes.
 */
package unnamed;

import java.util.EventListener;

public interface ToggleListener extends EventListener {

	public void onToggleChanged(boolean on);
}
