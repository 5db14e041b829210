/*
 * Each click builds a new GoldenArchLine and adds it to the container's analyze shapes; the action
 * shows the golden-arch icon and, when not built for the toolbar, a localized name.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

import unnamed.GoldenArchLine;

class GoldenArchAction extends WrtcAction {
	boolean isToolAction;

	final ActionFactory actionFactory;

	public GoldenArchAction(ActionFactory actionFactory, boolean isToolAction) {
		super();
		this.actionFactory = actionFactory;
		this.isToolAction = isToolAction;
		putValue(Action.SMALL_ICON, IconLoader
				.loadImage(WrtcImage.Icon_ActionFactory_Analyze_Goldenarch));
		// Only non-toolbar instances get NameAction_GoldenArchLine as NAME; updateUIText repeats
		// the lookup so a language change relabels them while toolbar buttons keep the icon only.
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_GoldenArchLine));
		}
	}

	public void actionPerformed(ActionEvent e) {
		GoldenArchLine goldenArch = new GoldenArchLine();
		actionFactory.canvasContainer.addAnalyzeShape(goldenArch);
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_GoldenArchLine));
		}
	}

}
