/*
 * Event listener called with the data unit range whenever a canvas area changes.
 */
package unnamed;

import allone.wrtc.frame.comm.DataUnitRange;

import java.util.EventListener;

public interface CanvasAreaListener extends EventListener {

	public void onCanvasAreaChanged(DataUnitRange range);
}
