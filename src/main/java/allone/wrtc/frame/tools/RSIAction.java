package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.rsi.RSIGuidesDataProvider;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

/**
 * The factory shares one instance, built without isToolAction, so it never gets a name. Each click
 * looks the RSI UI up by its ID, and a null GuidesUI means nothing is added.
 */
class RSIAction extends WrtcAction {
	final ActionFactory actionFactory;

	public RSIAction(ActionFactory actionFactory) {
		super();
		this.actionFactory = actionFactory;
		putValue(Action.SMALL_ICON, IconLoader.loadImage(WrtcImage.Icon_ActionFactory_Guides_RSI));
	}

	public void actionPerformed(ActionEvent e) {
		GuidesUI guidesUI = GuidesUI.getGuidesUI(RSIGuidesDataProvider.guidesId);
		if (guidesUI != null) {
			actionFactory.canvasContainer
					.addGuidesDataLine(guidesUI.createGuidesDataLinePen());
		}
	}

	public void changeLanguage(Locale locale) {
	}

	public void updateUIText() {
	}
}
