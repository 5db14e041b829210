/*
 * Contract for a canvas part that takes display settings (indent, cross, gridding, history units,
 * zoom, pin) and can be destroyed.
 */
package allone.wrtc.frame.canvas;

public interface CanvasItem 
{
	public void changeIndentState(boolean state);

	public void changeDrawCrossState(boolean state);

	public void changeDrawGriddingState(boolean state);

	public void adjustHisDataUnits(int units);

	public void adjustZoomX(int zoom);

	public void changeCanvasPinState(boolean pinState);

	public void destroy(); 
}
