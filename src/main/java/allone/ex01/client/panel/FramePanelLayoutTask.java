/*
 * Runnable that rebuilds a FramePanel for its current content panel. It puts the top control panel
 * in the North slot when it should be visible and adds the content component. It then syncs the
 * toggle button's selection, text and visibility and lays the frame out again.
 */
package allone.ex01.client.panel;

import javax.swing.JComponent;

class FramePanelLayoutTask implements Runnable {
    final FramePanel framePanel;

    FramePanelLayoutTask(FramePanel panel) {
        this.framePanel = panel;
    }

    public void run() {
        // Runs before the null check, so with no current content panel the frame is left empty and
        // no relayout is done.
        framePanel.removeAll();
        if (framePanel._currentContentPanel != null) {
            TopControlPanel topControlPanel = framePanel._currentContentPanel.getTopControlPanel();
            
            //顶部控制面板及其可见按钮
            if (topControlPanel != null) {
                if (framePanel.topControlPanelVisible) {
                    framePanel.add(topControlPanel, "North");
                    topControlPanel.setVisible(true);
                } else {
                    topControlPanel.setVisible(false);
                }
                // The button mirrors the visibility flag and takes its text from the top panel's
                // title bar label.
                framePanel.topControlPanelVisibleButton.setSelected(framePanel.topControlPanelVisible);
                framePanel.topControlPanelVisibleButton.setText(topControlPanel.getTitleBarLabel());
                framePanel.topControlPanelVisibleButton.setVisible(true);
            } else {
                // Hidden here; the button is shown again when a later panel has a top control
                // panel.
                framePanel.topControlPanelVisibleButton.setVisible(false);
            }
            
            //加载当前面板的内容
            JComponent contentPanel = framePanel._currentContentPanel.getContentComponent();
            if (contentPanel != null)
                framePanel.add(contentPanel);
            // Components were swapped after the frame may already be showing, so layout,
            // validation and repaint are forced here.
            framePanel.doLayout();
            framePanel.validate();
            framePanel.repaint();
        }
    }
}
