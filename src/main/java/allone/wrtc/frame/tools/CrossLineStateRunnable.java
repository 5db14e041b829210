/*
 * Deferred task that copies the selected state of the button behind a stored action event into the
 * canvas container's cross-line drawing state.
 */
package allone.wrtc.frame.tools;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

class CrossLineStateRunnable implements Runnable {
    final CrossLineAction crossLineAction;
    private final ActionEvent event;

    CrossLineStateRunnable(CrossLineAction action, ActionEvent event) {
        this.crossLineAction = action;
        this.event = event;
    }

    @Override
    public void run() {
        // The event source must be an AbstractButton, or this cast throws.
        AbstractButton jbutton = (AbstractButton) event.getSource();
        crossLineAction.actionFactory.canvasContainer.changeDrawCrossState(jbutton.isSelected());
    }
}
