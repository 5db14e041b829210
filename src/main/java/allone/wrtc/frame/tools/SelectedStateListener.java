package allone.wrtc.frame.tools;

import unnamed.ToggleListener;

/**
 * Copies each gridding toggle change onto the menu factory's grid item so both show the same state.
 */
class SelectedStateListener implements ToggleListener {
    final MenuFactory menuFactory;

    SelectedStateListener(MenuFactory menuFactory) {
        this.menuFactory = menuFactory;
    }

    @Override
    public void onToggleChanged(boolean selected) {
        this.menuFactory.gridItem.setSelected(selected);
    }
}
