/*
 * Callback that receives line colors when a shape changes.
 */
package unnamed;

import allone.wrtc.frame.comm.LineColors;

public interface ShapeListener {

	public void onShapeChanged(LineColors colors);
}
