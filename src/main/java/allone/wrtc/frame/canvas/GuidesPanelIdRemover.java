package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.guides.GuidesDataType;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * removes the guides panel of one guide ID from the container: from the map, the list and the split
 * pane, then destroys it and broadcasts the data types of the panels left
 */
class GuidesPanelIdRemover
implements Runnable {
    private final String guidesTag;
    final CanvasAreaContainer container;

    GuidesPanelIdRemover(CanvasAreaContainer canvasAreaContainer, String guidesTag) {
        this.container = canvasAreaContainer;
        this.guidesTag = guidesTag;
    }

    @Override
    public void run() {
        if (this.guidesTag == null) return;
        GuidesPanel panel = (GuidesPanel)this.container.guidesPanelMap.remove(this.guidesTag);
        if (panel == null) return;
        removePanel(this.container, panel);
    }

    /**
     * the panel stops following the container's data units, leaves the split pane and is destroyed
     */
    static void removePanel(CanvasAreaContainer container, GuidesPanel panel) {
        container.guidesPanelList.remove(panel);
        container.removeHistoryDataUnitChangeListener(panel.canvas.getTrackPenListener());
        if (container.selectedCanvasPanel == panel) {
            container.selectedCanvasPanel = null;
        }
        int index = container.canvasPanel.indexOfPane(panel);
        if (index >= 0) {
            container.canvasPanel.removePane(index);
        }
        panel.destroy();
        ArrayList<GuidesDataType> arrayList = new ArrayList<GuidesDataType>();
        Iterator iterator = container.guidesPanelMap.values().iterator();
        while (iterator.hasNext()) {
            GuidesPanel left = (GuidesPanel)iterator.next();
            if (left.getGuidesDataType() == null) continue;
            arrayList.add(left.getGuidesDataType());
        }
        container._eventSpeaker.fireGuidesListChanged(arrayList.toArray(new GuidesDataType[0]));
        container.resetLayout();
    }
}
