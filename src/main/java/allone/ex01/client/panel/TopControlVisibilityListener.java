/*
 * Change listener that sets FramePanel's top control panel visibility from its toggle button's
 * selected state. It runs on every change event, including ones that leave the selection
 * unchanged, such as rollover or press.
 */
package allone.ex01.client.panel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TopControlVisibilityListener implements ChangeListener {
    final FramePanel framePanel;

    TopControlVisibilityListener(FramePanel panel) {
        this.framePanel = panel;
    }

    public void stateChanged(ChangeEvent e) {
        framePanel.setTopControlPanelVisible(framePanel.topControlPanelVisibleButton.isSelected());
    }
}
