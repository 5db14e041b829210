/*
 * Maps each tab selection back to its content panel. When that panel is not already the frame
 * panel's current one, it asks the frame panel to switch to it by title.
 */
package allone.ex01.client.frame.tradespace;

import allone.ex01.client.panel.AbstractContentPanel;
import allone.ex01.client.panel.LabelKeyPair;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * <p>
 * Title: TabChangeListener
 *
 *
 */
class TabChangeListener implements ChangeListener {

    final TradeSpaceFramePanel framePanel;

    /**
     * Default Constructor
     * @param panel
     */
    TabChangeListener(TradeSpaceFramePanel panel) {
        this.framePanel = panel;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.
     * ChangeEvent)
     */
    public void stateChanged(ChangeEvent e) {
        // The map is keyed by each panel's content component and is filled in addContentPanel, so
        // a tab that was never registered gives null.
        AbstractContentPanel contentPanel = (AbstractContentPanel) this.framePanel.workSpaceContentPanelMap.get(this.framePanel.tabbedPane
                .getSelectedComponent());
        LabelKeyPair currentPair = this.framePanel.getCurrentContentPanelInfo();
        if (contentPanel == null) return;
        // Keys are compared against titles here. Skipping a match stops a redundant switch when
        // LayoutFramePanelTask selects the tab for the panel that is already current.
        if (currentPair == null || !contentPanel.getTitle().equals(currentPair.getKey())) {
            this.framePanel.changeCurentContentPanel(contentPanel.getTitle());
        }

    }

}
