package allone.wrtc.frame.tools;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

class IndentStateRunnable implements Runnable {
    final ActionFactory$ChangIndentAction indentAction;
    private final ActionEvent event;

    IndentStateRunnable(ActionFactory$ChangIndentAction action, ActionEvent event) {
        this.indentAction = action;
        this.event = event;
    }

    @Override
    public void run() {
        // The source must be an AbstractButton. Its selected state when the runnable runs, not
        // when the event fired, decides the indent state.
        AbstractButton button = (AbstractButton) event.getSource();
        if (button.isSelected())
            indentAction.outer.ad.changeIndentState(true);
        else
            indentAction.outer.ad.changeIndentState(false);
    }
}
