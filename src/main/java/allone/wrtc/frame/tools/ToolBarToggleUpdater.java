/*
 * Toggle listener that sets one toolbar toggle button's selection to each reported toggle state,
 * keeping the button in step with that state.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.component.ToolBarToggleButton;

import unnamed.ToggleListener;

class ToolBarToggleUpdater implements ToggleListener {
    private final ToolBarToggleButton toggleButton;
    final ToolBarFactory owner;

    ToolBarToggleUpdater(ToolBarFactory owner, ToolBarToggleButton toggleButton) {
        this.owner = owner;
        this.toggleButton = toggleButton;
    }

    @Override
    public void onToggleChanged(boolean selected) {
        toggleButton.setSelected(selected);
    }
}
