package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;
import javax.swing.SwingUtilities;

/**
 * Switches the grid lines of the chart on and off. The toggle button's state is handed on later on the event thread by GriddingStateRunnable.
 */
class GriddingAction extends WrtcAction {
	boolean isToolAction;

	final ActionFactory actionFactory;

	public GriddingAction(ActionFactory actionFactory, boolean isToolAction) {
		super();
		this.actionFactory = actionFactory;
		this.isToolAction = isToolAction;
		putValue(Action.SMALL_ICON, IconLoader
				.loadImage(WrtcImage.Icon_ActionFactory_Gridding));
		// Tool buttons show just the icon; menu items also get the label.
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_GridLine));
		}
	}

	public void actionPerformed(ActionEvent e) {
		SwingUtilities.invokeLater(new GriddingStateRunnable(this, e));
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_GridLine));
		}
	}

}
