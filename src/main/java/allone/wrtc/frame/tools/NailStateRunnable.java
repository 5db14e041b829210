/*
 * Deferred task that sets the canvas container's nail state from whether the button behind a
 * stored action event is selected.
 */
package allone.wrtc.frame.tools;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

class NailStateRunnable implements Runnable {
    final ChangeNailAction nailAction;
    private final ActionEvent event;

    NailStateRunnable(ChangeNailAction action, ActionEvent event) {
        this.nailAction = action;
        this.event = event;
    }

    @Override
    public void run() {
        AbstractButton jbutton = (AbstractButton) event.getSource();
        // The event source must be an AbstractButton; its selection flag is passed through as is,
        // true when selected and false otherwise.
        if (jbutton.isSelected())
            nailAction.actionFactory.canvasContainer.changeNailState(true);
        else
            nailAction.actionFactory.canvasContainer.changeNailState(false);
    }
}
