/*
 * Deferred task that sets the canvas container's indent state from whether the button behind a
 * stored action event is selected.
 */
package allone.wrtc.frame.tools;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

class IndentStateRunnable implements Runnable {
    final ChangIndentAction indentAction;
    private final ActionEvent event;

    IndentStateRunnable(ChangIndentAction action, ActionEvent event) {
        this.indentAction = action;
        this.event = event;
    }

    @Override
    public void run() {
        AbstractButton button = (AbstractButton) event.getSource();
        // The event source must be an AbstractButton; its selection flag is passed through as is,
        // true when selected and false otherwise.
        if (button.isSelected())
            indentAction.actionFactory.canvasContainer.changeIndentState(true);
        else
            indentAction.actionFactory.canvasContainer.changeIndentState(false);
    }
}
