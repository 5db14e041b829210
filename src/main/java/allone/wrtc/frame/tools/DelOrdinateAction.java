/*
 * Removes the current ordinate document of this action's container, but only while a ChartPanel is
 * the selected canvas panel; any other selection leaves the document in place. Unlike DelAction,
 * it does not look at the document's visibility.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.CanvasPanel;
import allone.wrtc.frame.canvas.ChartPanel;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.OrdinateDoc;
import allone.wrtc.frame.canvas.doc.OrdinateDocManager;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

class DelOrdinateAction extends WrtcAction {
	boolean isToolAction;

	final ActionFactory actionFactory;

	public DelOrdinateAction(ActionFactory actionFactory, boolean isToolAction) {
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
		// The manager is found under docName + "_" + container hashCode, the same key
		// OrdinateAction uses, and must be registered.
		OrdinateDocManager ordinateDocManager = (OrdinateDocManager) DocRegistry
				.getInstance().get(
						OrdinateDocManager.docName + "_"
								+ actionFactory.canvasContainer.hashCode());
		OrdinateDoc ordinateDoc = ordinateDocManager.getCurrent();
		CanvasPanel selectedCanvasPanel = actionFactory.canvasContainer
				.getSelectedCanvasPanel();
		if (selectedCanvasPanel instanceof ChartPanel) {
			// With no current document there is nothing to remove and no refresh.
			if (ordinateDoc != null) {
				ordinateDocManager.removeDoc(ordinateDoc.getName());
				// Clearing current after removal leaves the manager without a document until
				// OrdinateAction sets a new one.
				ordinateDocManager.setCurrent(null);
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
