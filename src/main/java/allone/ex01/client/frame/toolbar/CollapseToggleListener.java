/*
 * Shows the collapsible panel's content only while its collapse button is selected. It then
 * revalidates and repaints the panel so the layout follows the content's new visibility.
 */
package allone.ex01.client.frame.toolbar;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class CollapseToggleListener implements ChangeListener {
    final JEDICollapsTabPanel collapsPanel;

    CollapseToggleListener(JEDICollapsTabPanel collapsPanel)
    {
        this.collapsPanel = collapsPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e)
    {
        collapsPanel.contentPanel.setVisible(collapsPanel.collapsButton.isSelected());
        collapsPanel.revalidate();
        collapsPanel.repaint();
    }
}
