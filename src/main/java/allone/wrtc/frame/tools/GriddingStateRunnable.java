/*
 * Deferred task that passes the selected state of the button behind a stored action event to the
 * canvas container's gridding state.
 */
package allone.wrtc.frame.tools;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

class GriddingStateRunnable implements Runnable {
    final GriddingAction griddingAction;
    private final ActionEvent event;

    GriddingStateRunnable(GriddingAction action, ActionEvent event) {
        this.griddingAction = action;
        this.event = event;
    }

    @Override
    public void run() {
        // The event source must be an AbstractButton, or this cast throws.
        AbstractButton jbutton = (AbstractButton) event.getSource();
        griddingAction.actionFactory.canvasContainer.changeDrawGriddingState(jbutton.isSelected());
    }
}
