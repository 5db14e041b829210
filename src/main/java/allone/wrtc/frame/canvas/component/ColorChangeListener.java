package allone.wrtc.frame.canvas.component;

import java.awt.Color;
import java.util.EventListener;

/**
 * Told when the user picks a new colour in a colour button.
 */
public interface ColorChangeListener extends EventListener {
	public void colorChanged(Color color);
}
