/*
 * Shared item listener of a ListButtonGroup: each item change becomes a group event through
 * notifyChanged, except while the group's updating flag is set.
 */
package unnamed;

import allone.component.ui.button.evt.BasicButtonItemEvt;
import allone.component.ui.button.evt.ButtonItemEvt;
import allone.component.ui.button.evt.ButtonItemSubListener;

class ListItemListener implements ButtonItemSubListener {
    final ListButtonGroup group;

    ListItemListener(ListButtonGroup group) {
        this.group = group;
    }

    public void onItemChanged(ButtonItemEvt event) {
        if (this.group.updating) {
            return;
        }
        this.group.notifyChanged();
    }

    /**
     * Assumes the event is a ButtonItemEvt; any other BasicButtonItemEvt throws
     * ClassCastException.
     */
    @Override
    public void itemChanged(BasicButtonItemEvt event) {
        this.onItemChanged((ButtonItemEvt) event);
    }
}
