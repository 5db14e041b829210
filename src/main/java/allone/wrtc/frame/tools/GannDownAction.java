/*
 * Each click creates a GannLine with false and adds it to the canvas; GannUpAction passes true,
 * and the two actions otherwise differ only in icon and name key.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

import unnamed.GannLine;

class GannDownAction extends WrtcAction {
	boolean isToolAction;

	final ActionFactory actionFactory;


	public GannDownAction(ActionFactory actionFactory, boolean isToolAction) {
		super();
		this.actionFactory = actionFactory;
		this.isToolAction = isToolAction;
		putValue(Action.SMALL_ICON, IconLoader
				.loadImage(WrtcImage.Icon_ActionFactory_Analyze_GanDown));
		// Non-toolbar instances get the NameAction_GannLineDown name, which updateUIText reads
		// again after a language change; toolbar instances show only the icon.
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_GannLineDown));
		}
	}

	public void actionPerformed(ActionEvent e) {
		// A new line object on every click.
		GannLine gannLine = new GannLine(false);
		actionFactory.canvasContainer.addAnalyzeShape(gannLine);
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_GannLineDown));
		}
	}

}
