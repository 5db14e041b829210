/*
 * Rebuilds the template panel's addCommonGuidesList from the guide IDs in each change
 * notification, then refreshes the guides configuration table model.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.datastore.guides.GuidesDataType;

import unnamed.GuidesListener;

class TemplateCommonGuidesListener implements GuidesListener {
	final CanvasTemplatePanel templatePanel;

	TemplateCommonGuidesListener(CanvasTemplatePanel canvasTemplatePanel) {
		templatePanel = canvasTemplatePanel;
	}

	@Override
	public void guidesListChanged(GuidesDataType[] addGuidesObjects) {

		// Clears first, so the list always mirrors the latest array; an empty array leaves it
		// empty.
		this.templatePanel.addCommonGuidesList.clear();
		for (int i = 0; i < addGuidesObjects.length; i++) {
			String guideID = addGuidesObjects[i].getGuidesParam().getGuideID();
			this.templatePanel.addCommonGuidesList.add(guideID);
		}

		// 刷新表格
		this.templatePanel.refreshGuidesConfigTableModel();
	}
}
