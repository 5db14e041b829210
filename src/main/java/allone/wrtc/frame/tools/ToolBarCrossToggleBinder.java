/*
 * Listener that sets one toolbar toggle button's selection to each drawing-cross state it
 * receives, so the button follows state changes made elsewhere.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.component.ToolBarToggleButton;

import unnamed.DrawCrossStateListener;

class ToolBarCrossToggleBinder implements DrawCrossStateListener {
    private final ToolBarToggleButton toggleButton;
    final ToolBarFactory owner;

    ToolBarCrossToggleBinder(ToolBarFactory owner, ToolBarToggleButton toggleButton) {
        this.owner = owner;
        this.toggleButton = toggleButton;
    }

    @Override
    public void drawCrossStateChanged(boolean selected) {
        toggleButton.setSelected(selected);
    }
}
