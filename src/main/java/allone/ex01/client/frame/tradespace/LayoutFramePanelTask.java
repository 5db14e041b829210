/*
 * Runs on the Swing event thread, queued by TradeSpaceFramePanel.layoutFramePanel, and brings the
 * frame panel's chrome in line with its current content panel. It shows or hides that panel's top
 * control panel and the toggle button, selects the matching tab, and then lays out, validates and
 * repaints.
 */
package allone.ex01.client.frame.tradespace;

import allone.ex01.client.panel.TopControlPanel;

import java.awt.BorderLayout;

import javax.swing.JComponent;

/**
 * <p>
 * Title: LayoutFramePanelTask
 *
 *
 */
class LayoutFramePanelTask implements Runnable {

    final TradeSpaceFramePanel framePanel;

    /**
     * Default Constructor
     * @param panel
     */
    LayoutFramePanelTask(TradeSpaceFramePanel panel) {
        this.framePanel = panel;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        // With no current content panel nothing is touched, so the previous layout stays as it
        // was.
        if (this.framePanel._currentContentPanel != null) {
            TopControlPanel topControlPanel = this.framePanel._currentContentPanel.getTopControlPanel();
            if (topControlPanel != null) {
                if (this.framePanel.topControlPanelVisible) {
                    // Swing's add first removes a component from any old parent, so running this
                    // again moves the panel to NORTH instead of adding it twice.
                    this.framePanel.add(topControlPanel, BorderLayout.NORTH);
                    topControlPanel.setVisible(true);
                } else {
                    topControlPanel.setVisible(false);
                }

                this.framePanel.topControlPanelVisibleButton.setVisible(true);
                this.framePanel.topControlPanelVisibleButton.setSelected(this.framePanel.topControlPanelVisible);
                this.framePanel.topControlPanelVisibleButton.setText(topControlPanel.getTitleBarLabel());
            } else {
                this.framePanel.topControlPanelVisibleButton.setVisible(false);
            }

            JComponent component = this.framePanel._currentContentPanel.getContentComponent();
            // Selecting a different tab fires TabChangeListener, which leaves the current panel
            // alone because that panel's title already matches.
            if (component != null && this.framePanel.tabbedPane.getSelectedComponent() != component) {
                this.framePanel.tabbedPane.setSelectedComponent(component);
            }
           
            this.framePanel.doLayout();
            this.framePanel.validate();
            this.framePanel.repaint();
        }
    }

}
