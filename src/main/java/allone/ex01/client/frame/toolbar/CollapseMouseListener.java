/*
 * Flips the collapsible tab panel between collapsed and expanded on each mouse click. It reads the
 * current state first, so repeated clicks alternate.
 */
package allone.ex01.client.frame.toolbar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CollapseMouseListener extends MouseAdapter {
    final JEDICollapsTabPanel collapsPanel;

    CollapseMouseListener(JEDICollapsTabPanel collapsPanel)
    {
        super();
        this.collapsPanel = collapsPanel;
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
        collapsPanel.setCollapsed(!collapsPanel.isCollapsed());
    }
}
