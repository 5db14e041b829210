/*
 * Toolbar action that places a fixed picture on the canvas: each click builds an ImageShape from
 * the same image key as its icon and passes it to the container's addAnalyzeShape.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

import unnamed.ImageShape;

class AlertPicture_ACTION extends WrtcAction {
	boolean isToolAction;

	final ActionFactory actionFactory;

	public AlertPicture_ACTION(ActionFactory actionFactory,
			boolean isToolAction) {
		super();
		this.actionFactory = actionFactory;
		// Only an icon is put, so this action has no NAME and updateUIText changes nothing.
		putValue(Action.SMALL_ICON, IconLoader
				.loadImage(WrtcImage.Icon_ActionFactory_AlertPicture));
	}

	public void actionPerformed(ActionEvent e) {
		// A new shape is built on every click; none is reused between clicks.
		ImageShape imageShape = new ImageShape(
				WrtcImage.Icon_ActionFactory_AlertPicture);
		actionFactory.canvasContainer.addAnalyzeShape(imageShape);
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
	}

}
