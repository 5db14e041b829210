/*
 * Collects the guides data type of each given panel, in array order, and fires one
 * guides-list-changed event with them through the container's event speaker.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.guides.GuidesDataType;

import java.util.ArrayList;

class GuidesDataNotifyTask
implements Runnable {
    private final GuidesPanel[] panels;
    final CanvasAreaContainer container;

    @Override
    public void run() {
        ArrayList<GuidesDataType> arrayList = new ArrayList<GuidesDataType>();
        int n = 0;
        while (n < this.panels.length) {
            // A null data type is passed on as it is, unlike in GuidesSwitchTask, which skips
            // nulls.
            arrayList.add(this.panels[n].getGuidesDataType());
            ++n;
        }
        this.container._eventSpeaker.fireGuidesListChanged(arrayList.toArray(new GuidesDataType[0]));
    }

    GuidesDataNotifyTask(CanvasAreaContainer canvasAreaContainer, GuidesPanel[] guidesPanelArray) {
        this.container = canvasAreaContainer;
        this.panels = guidesPanelArray;
    }
}
