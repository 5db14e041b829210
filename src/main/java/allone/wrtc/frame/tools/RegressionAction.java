/*
 * Each click creates a new RegressionLine and adds it to the container's analyze shapes; the
 * action shows the regression icon and, when not built for the toolbar, a localized name.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

import unnamed.RegressionLine;

class RegressionAction extends WrtcAction {
	boolean isToolAction;

	final ActionFactory actionFactory;


	public RegressionAction(ActionFactory actionFactory, boolean isToolAction) {
		super();
		this.actionFactory = actionFactory;
		this.isToolAction = isToolAction;
		putValue(Action.SMALL_ICON, IconLoader
				.loadImage(WrtcImage.Icon_ActionFactory_Analyze_Regression));
		// Only non-toolbar instances get NameAction_RegressionLine, and updateUIText repeats that
		// lookup so they follow language changes while toolbar buttons stay icon only.
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_RegressionLine));
		}
	}

	public void actionPerformed(ActionEvent e) {
		RegressionLine regressionLine = new RegressionLine();
		actionFactory.canvasContainer.addAnalyzeShape(regressionLine);
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_RegressionLine));
		}
	}

}
