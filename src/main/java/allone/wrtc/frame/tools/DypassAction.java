/*
 * Each click builds a new DualLineTool and adds it to the canvas as an analyze shape; the action
 * carries the channel icon and, outside the toolbar, a localized name.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

import unnamed.DualLineTool;

class DypassAction extends WrtcAction {
	boolean isToolAction;

	final ActionFactory actionFactory;


	public DypassAction(ActionFactory actionFactory, boolean isToolAction) {
		super();
		this.actionFactory = actionFactory;
		this.isToolAction = isToolAction;
		putValue(Action.SMALL_ICON, IconLoader
				.loadImage(WrtcImage.Icon_ActionFactory_Analyze_Channel));
		// Toolbar instances get no NAME; other instances read NameAction_Dypass here and again in
		// updateUIText after a language change.
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_Dypass));
		}
	}

	public void actionPerformed(ActionEvent e) {
		// No state is kept between clicks; every click adds a separate tool.
		DualLineTool dypassTool = new DualLineTool();
		actionFactory.canvasContainer.addAnalyzeShape(dypassTool);
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_Dypass));
		}
	}

}
