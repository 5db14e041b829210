package allone.wrtc.frame.canvas;

/**
 * Display toggles and scale adjustments that each canvas component must accept.
 */
public interface CanvasItem 
{
	public void changeIndentState(boolean paramBoolean);

	public void changeDrawCrossState(boolean paramBoolean);

	public void changeDrawGriddingState(boolean paramBoolean);

	public void adjustHisDataUnits(int paramInt);

	public void adjustZoomX(int paramInt);

	public void changeCanvasPinState(boolean pinState);

	public void destroy(); 
}
