package allone.wrtc.frame.canvas.config;

/**
 * A chart part that repaints itself in the colours of WrtcColor when they change.
 */
public interface WrtcColorHandler {
	public void updateClientColor();
}
