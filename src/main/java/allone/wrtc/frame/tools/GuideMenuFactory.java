/*
 * Holds a guides canvas but builds no menu: createMenu returns null on every call.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.guides.GuidesCanvas;

import javax.swing.JMenu;

public class GuideMenuFactory {
	private GuidesCanvas guide;

	public GuideMenuFactory(GuidesCanvas shape) {
		this.guide = shape;
	}

	public JMenu createMenu(){
		return null;
	}
}
