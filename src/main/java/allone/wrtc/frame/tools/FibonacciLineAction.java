/*
 * Each click creates a new FibonacciLine and adds it to the container's analyze shapes; the action
 * shows the Fibonacci icon and, when not built for the toolbar, a localized name.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

import unnamed.FibonacciLine;

class FibonacciLineAction extends WrtcAction {
	boolean isToolAction;

	final ActionFactory actionFactory;

	public FibonacciLineAction(ActionFactory actionFactory,
			boolean isToolAction) {
		super();
		this.actionFactory = actionFactory;
		this.isToolAction = isToolAction;
		putValue(Action.SMALL_ICON, IconLoader
				.loadImage(WrtcImage.Icon_ActionFactory_Analyze_Fibonacci));
		// The name is set only for non-toolbar instances, and updateUIText reapplies the same
		// NameAction_Fibonacci lookup so a language change relabels menu entries.
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_Fibonacci));
		}
	}

	public void actionPerformed(ActionEvent e) {
		FibonacciLine fibonacciLine = new FibonacciLine();
		actionFactory.canvasContainer.addAnalyzeShape(fibonacciLine);
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_Fibonacci));
		}
	}

}
