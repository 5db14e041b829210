/*
 * Starts a new analysis region on the container: a click makes a new RegionDoc the current
 * document of the container's RegionDocManager, then clears the container's analyze and ordinate
 * states.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.RegionDoc;
import allone.wrtc.frame.canvas.doc.RegionDocManager;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

class AnalyzeRegionAction extends WrtcAction {
	boolean isToolAction;

	final ActionFactory actionFactory;

	public AnalyzeRegionAction(ActionFactory actionFactory,
			boolean isToolAction) {
		super();
		this.actionFactory = actionFactory;
		this.isToolAction = isToolAction;
		putValue(Action.SMALL_ICON, IconLoader
				.loadImage(WrtcImage.Icon_ActionFactory_Analyze_Block));
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_AnalyzeRegion));
		}
	}

	public void actionPerformed(ActionEvent e) {
		// Managers are registered per container under docName + "_" + hashCode; with a hashCode of
		// 42 the key is docName followed by "_42". The manager must already be registered, as the
		// result is used without a null check.
		RegionDocManager regionDocManager = (RegionDocManager) DocRegistry
				.getInstance().get(
						RegionDocManager.docName + "_"
								+ actionFactory.canvasContainer.hashCode());
		// The name joins the time with a random double: 5000 ms and a random 0.25 give
		// "5000_250000.0".
		String docName = System.currentTimeMillis() + "_" + Math.random()
				* 1000000;
		RegionDoc regionDoc = new RegionDoc(docName);
		regionDocManager.setCurrent(regionDoc);
		actionFactory.canvasContainer.resestAnalyzeStatus();
		actionFactory.canvasContainer.resestOrdinateStatus();
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_AnalyzeRegion));
		}
	}

}
