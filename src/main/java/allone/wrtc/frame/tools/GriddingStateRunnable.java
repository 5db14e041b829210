package allone.wrtc.frame.tools;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

class GriddingStateRunnable implements Runnable {
    final ActionFactory$GriddingAction griddingAction;
    private final ActionEvent event;

    GriddingStateRunnable(ActionFactory$GriddingAction action, ActionEvent event) {
        this.griddingAction = action;
        this.event = event;
    }

    @Override
    public void run() {
        // The source must be an AbstractButton. Its selected state when the runnable runs is
        // passed on as is.
        AbstractButton jbutton = (AbstractButton) event.getSource();
        griddingAction.outer.ad.changeDrawGriddingState(jbutton.isSelected());
    }
}
