/*
 * Uses the same delete icon and localized Delete name as DelAction, but every click goes straight
 * to the container's editDelPanel, skipping the selection test and the document cleanup DelAction
 * performs.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

class DelAllAction extends WrtcAction {
	boolean isToolAction;

	final ActionFactory actionFactory;

	public DelAllAction(ActionFactory actionFactory, boolean isToolAction) {
		super();
		this.actionFactory = actionFactory;
		this.isToolAction = isToolAction;
		putValue(Action.SMALL_ICON, IconLoader
				.loadImage(WrtcImage.Icon_ActionFactory_Del));
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_Delete));
		}
	}

	public void actionPerformed(ActionEvent e) {
		// Unlike DelAction there is no null test on the container, so it must be set.
		actionFactory.canvasContainer.editDelPanel();
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_Delete));
		}
	}

}
