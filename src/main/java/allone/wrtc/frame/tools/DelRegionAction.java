/*
 * Removes the current region document of this action's container, but only while a ChartPanel is
 * the selected canvas panel; with any other selection the document stays. Unlike DelAction, the
 * document's visibility is not checked.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.CanvasPanel;
import allone.wrtc.frame.canvas.ChartPanel;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.RegionDoc;
import allone.wrtc.frame.canvas.doc.RegionDocManager;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

class DelRegionAction extends WrtcAction {
	boolean isToolAction;

	final ActionFactory actionFactory;

	public DelRegionAction(ActionFactory actionFactory, boolean isToolAction) {
		super();
		this.actionFactory = actionFactory;
		this.isToolAction = isToolAction;
		putValue(Action.SMALL_ICON, IconLoader
				.loadImage(WrtcImage.Icon_ActionFactory_Del));
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_Delete));
		}
	}

	public void actionPerformed(ActionEvent e) {
		// The manager is found under docName + "_" + container hashCode, the key
		// AnalyzeRegionAction also uses, and must be registered.
		RegionDocManager regionDocManager = (RegionDocManager) DocRegistry
				.getInstance().get(
						RegionDocManager.docName + "_"
								+ actionFactory.canvasContainer.hashCode());
		RegionDoc regionDoc = regionDocManager.getCurrent();
		CanvasPanel selectedCanvasPanel = actionFactory.canvasContainer
				.getSelectedCanvasPanel();
		if (selectedCanvasPanel instanceof ChartPanel) {
			// With no current region there is nothing to remove and the canvas is not refreshed.
			if (regionDoc != null) {
				regionDocManager.removeDoc(regionDoc.getName());
				// Current is cleared after removal, leaving the manager without a region until
				// AnalyzeRegionAction sets a new one.
				regionDocManager.setCurrent(null);
				actionFactory.canvasContainer.canvasGUIDataRefresh();
			}
		}
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_Delete));
		}
	}

}
