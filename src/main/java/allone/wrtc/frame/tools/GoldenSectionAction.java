/*
 * Each click creates a new GoldenSectionLine and adds it to the canvas as an analyze shape; the
 * action shows the golden-section icon and, outside the toolbar, a localized name.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

import unnamed.GoldenSectionLine;

class GoldenSectionAction extends WrtcAction {
	boolean isToolAction;

	final ActionFactory actionFactory;


	public GoldenSectionAction(ActionFactory actionFactory,
			boolean isToolAction) {
		super();
		this.actionFactory = actionFactory;
		this.isToolAction = isToolAction;
		putValue(Action.SMALL_ICON, IconLoader
				.loadImage(WrtcImage.Icon_ActionFactory_Analyze_Golden));
		// Menu instances read NameAction_Golden here and again in updateUIText after a language
		// change; toolbar instances never get a NAME and show only the icon.
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_Golden));
		}
	}

	public void actionPerformed(ActionEvent e) {
		GoldenSectionLine goldenSectionLine = new GoldenSectionLine();
		actionFactory.canvasContainer.addAnalyzeShape(goldenSectionLine);
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_Golden));
		}
	}

}
