/*
 * Switches the container's history line type to "POLELINE", the string for which ChartSelectAction
 * shows this bar icon. Non-toolbar instances also carry the KDJDataName_PLine name, which is read
 * again on a language change.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

class PLineAction extends WrtcAction {
	boolean isToolAction;

	final ActionFactory actionFactory;


	public PLineAction(ActionFactory actionFactory, boolean isToolAction) {
		super();
		this.actionFactory = actionFactory;
		this.isToolAction = isToolAction;
		putValue(Action.SMALL_ICON, IconLoader
				.loadImage(WrtcImage.Icon_ActionFactory_HisLine_Bar));
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.KDJDataName_PLine));
		}
	}

	public void actionPerformed(ActionEvent e) {
		// A fixed literal, so each click requests the same type.
		String lineType = "POLELINE";
		if (lineType != null) {
			actionFactory.canvasContainer.changeHisDataLineType(lineType);
		}
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.KDJDataName_PLine));
		}
	}

}
