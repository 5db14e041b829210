/*
 * Flag listener that copies every reported flag value onto one toolbar toggle button's selection,
 * keeping the button in step with that flag.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.component.ToolBarToggleButton;

import unnamed.FlagListener;

class ToolBarToggleBinder implements FlagListener {
    private final ToolBarToggleButton toggleButton;
    final ToolBarFactory owner;

    ToolBarToggleBinder(ToolBarFactory owner, ToolBarToggleButton toggleButton) {
        this.owner = owner;
        this.toggleButton = toggleButton;
    }

    @Override
    public void onFlagChanged(boolean selected) {
        toggleButton.setSelected(selected);
    }
}
