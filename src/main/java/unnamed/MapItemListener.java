/*
 * Shared item listener of a MapButtonGroup: each item change becomes a group event through
 * notifyChanged, except while the group's updating flag is set.
 */
package unnamed;

import allone.component.ui.button.evt.BasicButtonItemEvt;
import allone.component.ui.button.evt.ButtonItemAltListener;
import allone.component.ui.button.evt.KVButtonItemEvt;

class MapItemListener implements ButtonItemAltListener {

    final MapButtonGroup group;

    MapItemListener(MapButtonGroup group) {
        this.group = group;
    }

    public void onItemChanged(KVButtonItemEvt event) {
        if (this.group.updating) {
            return;
        }
        this.group.notifyChanged();
    }

    /**
     * Assumes the event is a KVButtonItemEvt; any other BasicButtonItemEvt throws
     * ClassCastException.
     */
    @Override
    public void itemChanged(BasicButtonItemEvt event) {
        this.onItemChanged((KVButtonItemEvt) event);
    }
}
