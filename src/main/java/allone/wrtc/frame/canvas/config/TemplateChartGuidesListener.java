/*
 * Keeps the template panel's list of chart guide IDs in step with a guides list. On each change it
 * rebuilds addedChartGuidesList from the given guides and then refreshes the guides configuration
 * table.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.datastore.guides.GuidesDataType;

import unnamed.GuidesListener;

// |==== 内部监听模块 ===========================================================================================================

class TemplateChartGuidesListener implements GuidesListener {
	final CanvasTemplatePanel templatePanel;

	TemplateChartGuidesListener(CanvasTemplatePanel canvasTemplatePanel) {
		templatePanel = canvasTemplatePanel;
	}

	@Override
	public void guidesListChanged(GuidesDataType[] addGuidesObjects) {
		// The list is replaced wholesale rather than merged, so an empty array clears it. A null
		// array would throw at length.
		this.templatePanel.addedChartGuidesList.clear();
		for (int i = 0; i < addGuidesObjects.length; i++) {
			String guideID = addGuidesObjects[i].getGuidesParam().getGuideID();
			this.templatePanel.addedChartGuidesList.add(guideID);
		}

		// 刷新表格
		this.templatePanel.refreshGuidesConfigTableModel();
	}
}
