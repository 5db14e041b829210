/*
 * Reacts to property changes on a menu item. Label-related keys make the UI refresh itself, and
 * style keys trigger a repaint. Text, font or foreground changes rebuild the HTML renderer from
 * the current text.
 */
package allone.component.ui.plaf.eclipse;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JMenuItem;
import javax.swing.plaf.basic.BasicHTML;

class EclipseMenuItemPropertyListener implements PropertyChangeListener {
	final EclipseMenuItemUI menuItemUi;
	EclipseMenuItemPropertyListener(EclipseMenuItemUI ui){
		menuItemUi=ui;
	}
    public void propertyChange(PropertyChangeEvent e) {
        String name = e.getPropertyName();
        if(name.equals("labelFor") || name.equals("displayedMnemonic") || name.equals("accelerator")) {
            menuItemUi.updateFromProperty();
        }else if("buttonStyle".equals(name)||"opaque".equals(name) || "contentAreaFilled".equals(name)) {
            // This cast is checked, so sources that are not menu items are skipped.
            if(e.getSource() instanceof JMenuItem)
                ((JMenuItem)e.getSource()).repaint();
        }else if(name.equals("text")||"font".equals(name) || "foreground".equals(name)) {
            // Here the source is cast without a check, so it must be a JMenuItem.
            JMenuItem mi=(JMenuItem)e.getSource();
            BasicHTML.updateRenderer(mi, mi.getText());
        }
	}
}
