/*
 * Deletes whatever the user has selected on the canvas. When the container reports the selection
 * deletable, the click removes the selected analyze shape, guides line and guides panel. It then
 * deletes the analyze picture tied to the selected panel's guide ID and, for a chart panel, drops
 * the current ordinate and region documents if they are visible. Otherwise it hands off to
 * editDelPanel.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.CanvasPanel;
import allone.wrtc.frame.canvas.ChartPanel;
import allone.wrtc.frame.canvas.GuidesPanel;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.OrdinateDoc;
import allone.wrtc.frame.canvas.doc.OrdinateDocManager;
import allone.wrtc.frame.canvas.doc.RegionDoc;
import allone.wrtc.frame.canvas.doc.RegionDocManager;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

class DelAction extends WrtcAction {
	boolean isToolAction;

	final ActionFactory actionFactory;

	public DelAction(ActionFactory actionFactory, boolean isToolAction) {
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
		CanvasAreaContainer container = actionFactory.canvasContainer;
		// A null container makes the click do nothing.
		if (container != null) {
			boolean isSelectComponentCanDel = container
					.isSelectComponentCanDel();
			if (isSelectComponentCanDel) {
				// All three delete calls run in this order on every deletable selection, whatever
				// kind of component is selected.
				container.delSelectedAnalyzeShape();
				container.delSelectedGuidesLine();
				container.delSelectedGuidesPanel();
				// Both managers are looked up under docName + "_" + container hashCode and must be
				// registered, since getCurrent is called on them without a null check.
				OrdinateDocManager ordinateDocManager = (OrdinateDocManager) DocRegistry
						.getInstance().get(
								OrdinateDocManager.docName + "_"
										+ container.hashCode());
				OrdinateDoc ordinateDoc = ordinateDocManager.getCurrent();
				RegionDocManager regionDocManager = (RegionDocManager) DocRegistry
						.getInstance().get(
								RegionDocManager.docName + "_"
										+ container.hashCode());
				RegionDoc regionDoc = regionDocManager.getCurrent();
				// Read after the three deletions, so this is the panel the container reports as
				// selected once they have run.
				CanvasPanel selectedCanvasPanel = container
						.getSelectedCanvasPanel();
				if (selectedCanvasPanel instanceof GuidesPanel) {
					GuidesPanel panel = (GuidesPanel) selectedCanvasPanel;
					GuidesDataType guidesDataType = panel.getGuidesDataType();
					container.delAnalyzePicture(guidesDataType.getGuidesParam()
							.getGuideID());
				} else if (selectedCanvasPanel instanceof ChartPanel) {
					ChartPanel chartPanel = (ChartPanel) selectedCanvasPanel;
					GuidesParam guidesParam = chartPanel
							.getSelectedGuidesLineType();
					// A chart with no selected guide line skips the picture deletion but still
					// goes on to the document checks.
					if (guidesParam != null) {
						container.delAnalyzePicture(guidesParam.getGuideID());
					}
					// Only a current, visible document is removed, and current is then cleared so
					// the manager no longer names it. If both documents are removed, the canvas
					// refreshes twice.
					if (ordinateDoc != null && ordinateDoc.isVisible()) {
						ordinateDocManager.removeDoc(ordinateDoc.getName());
						ordinateDocManager.setCurrent(null);
						container.canvasGUIDataRefresh();
					}
					if (regionDoc != null && regionDoc.isVisible()) {
						regionDocManager.removeDoc(regionDoc.getName());
						regionDocManager.setCurrent(null);
						container.canvasGUIDataRefresh();
					}
				}
			} else {
				container.editDelPanel();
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
