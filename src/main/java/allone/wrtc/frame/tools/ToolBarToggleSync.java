/*
 * Listener that turns each enabled-state report into the toolbar toggle button's selection, so
 * enabled maps to selected rather than to the button's own enabled property.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.component.ToolBarToggleButton;

import unnamed.EnabledListener;

class ToolBarToggleSync implements EnabledListener {
    private final ToolBarToggleButton toggleButton;
    final ToolBarFactory owner;

    ToolBarToggleSync(ToolBarFactory owner, ToolBarToggleButton toggleButton) {
        this.owner = owner;
        this.toggleButton = toggleButton;
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        toggleButton.setSelected(enabled);
    }
}
