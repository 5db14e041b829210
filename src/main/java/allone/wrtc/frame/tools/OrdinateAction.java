/*
 * Begins a new ordinate document: a click makes a freshly named OrdinateDoc current in the
 * container's OrdinateDocManager, then resets the container's analyze and analyze-region states.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.OrdinateDoc;
import allone.wrtc.frame.canvas.doc.OrdinateDocManager;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

class OrdinateAction extends WrtcAction {
	boolean isToolAction;

	final ActionFactory actionFactory;

	public OrdinateAction(ActionFactory actionFactory, boolean isToolAction) {
		super();
		this.actionFactory = actionFactory;
		this.isToolAction = isToolAction;
		putValue(Action.SMALL_ICON, IconLoader
				.loadImage(WrtcImage.Icon_ActionFactory_Analyze_OrdiLine));
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_OrdinateLine));
		}
	}

	public void actionPerformed(ActionEvent e) {
		// Looked up under docName + "_" + container hashCode, the key DelOrdinateAction and
		// DelAction also use; the manager must be registered.
		OrdinateDocManager ordinateDocManager = (OrdinateDocManager) DocRegistry
				.getInstance().get(
						OrdinateDocManager.docName + "_"
								+ actionFactory.canvasContainer.hashCode());
		// The name joins the time with a scaled random double, e.g. 5000 ms and 0.5 give
		// "5000_500000.0".
		String docName = System.currentTimeMillis() + "_" + Math.random() * 1000000;
		OrdinateDoc regionDoc = new OrdinateDoc(docName);
		ordinateDocManager.setCurrent(regionDoc);
		actionFactory.canvasContainer.resestAnalyzeStatus();
		actionFactory.canvasContainer.resestAnalyzeRegionStatus();
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_OrdinateLine));
		}
	}

}
