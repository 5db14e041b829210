/*
 * Opens the guides-panel popup menu over the panel it was built for, when a mouse release is the
 * platform's popup trigger.
 */
package allone.wrtc.frame.canvas;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;

class GuidesPanelPopupListener
extends MouseAdapter {
    private final GuidesPanel panel;
    final CanvasAreaContainer container;

    @Override
    public void mouseReleased(MouseEvent event) {
        // Unlike the canvas handler, this tests the platform popup trigger instead of the right
        // button.
        if (!event.isPopupTrigger()) return;
        JMenu jMenu = this.container.menuFactory.createGuidesPanelMenu();
        if (jMenu == null) return;
        // The menu is placed relative to this guides panel, not the chart panel.
        jMenu.getPopupMenu().show(this.panel, event.getX(), event.getY());
    }

    GuidesPanelPopupListener(CanvasAreaContainer canvasAreaContainer, GuidesPanel guidesPanel) {
        this.container = canvasAreaContainer;
        this.panel = guidesPanel;
    }
}
