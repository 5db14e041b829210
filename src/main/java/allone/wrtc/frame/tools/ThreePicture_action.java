/*
 * Toolbar action that puts the three-picture image on the canvas: each click builds an ImageShape
 * from the same image key as its icon and hands it to addAnalyzeShape.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

import unnamed.ImageShape;

class ThreePicture_action extends WrtcAction {
	boolean isToolAction;

	final ActionFactory actionFactory;

	public ThreePicture_action(ActionFactory actionFactory,
			boolean isToolAction) {
		super();
		this.actionFactory = actionFactory;
		// The icon is the only value set, so the action has no NAME and updateUIText does nothing.
		putValue(Action.SMALL_ICON, IconLoader
				.loadImage(WrtcImage.Icon_ActionFactory_ThreePicture));
	}

	public void actionPerformed(ActionEvent e) {
		// Each click makes its own shape.
		ImageShape imageShape = new ImageShape(
				WrtcImage.Icon_ActionFactory_ThreePicture);
		actionFactory.canvasContainer.addAnalyzeShape(imageShape);
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
	}

}
