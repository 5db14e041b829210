/*
 * Changes the container's horizontal zoom by one step per click: it reads getZoomX and passes that
 * value minus one to adjustZoomX, so 5 becomes 4.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

class ZoomInAction extends WrtcAction {
	boolean isToolAction;

	final ActionFactory actionFactory;

	public ZoomInAction(ActionFactory actionFactory, boolean isToolAction) {
		super();
		this.actionFactory = actionFactory;
		this.isToolAction = isToolAction;
		putValue(Action.SMALL_ICON, IconLoader
				.loadImage(WrtcImage.Icon_ActionFactory_ZoomIn));
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_ZoomIn));
		}
	}

	public void actionPerformed(ActionEvent e) {
		// This action checks no bound itself; each click simply steps down from whatever getZoomX
		// returns.
		actionFactory.canvasContainer.adjustZoomX(actionFactory.canvasContainer
				.getZoomX() - 1);
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_ZoomIn));
		}
	}

}
