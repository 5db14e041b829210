package allone.ex01.client.frame.toolbar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Every click on the listened component flips the collapsed state.
 */
class CollapseMouseListener extends MouseAdapter {
    final JEDICollapsTabPanel collapsPanel;

    CollapseMouseListener(JEDICollapsTabPanel jedicollaptabpanel)
    {
        super();
        collapsPanel = jedicollaptabpanel;
    }

    @Override
    public void mouseClicked(MouseEvent mouseevent)
    {
        collapsPanel.setCollapsed(!collapsPanel.isCollapsed());
    }
}
