package allone.ex01.client.news.source;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class AncestorRegistrar implements AncestorListener {
    final NewsSourceCtrlUI panel;

    AncestorRegistrar(NewsSourceCtrlUI panel) {
        this.panel = panel;
    }

    /**
     * Subscribes, then clears the trees before fixUI replays the state, so entries are not
     * duplicated when the panel is shown again.
     */
    public void ancestorAdded(AncestorEvent event) {
        this.panel.getNewSourceManager().addStoreListener(panel.listener);
        this.panel.resetTree();
        this.panel.fixUI();
    }

    /**
     * Unsubscribes when the panel leaves the hierarchy, so a hidden tree gets no source or group
     * events.
     */
    public void ancestorRemoved(AncestorEvent event) {
        this.panel.getNewSourceManager().removeStoreListener(panel.listener);
    }

    public void ancestorMoved(AncestorEvent event) {
    }
}
