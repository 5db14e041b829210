/*
 * Keeps a MetalMenuItemUI in step with its item's properties. Label, mnemonic and accelerator
 * changes refresh its text, while text, font and foreground changes rebuild the Swing HTML
 * renderer.
 */
package allone.component.ui.plaf.metal;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JMenuItem;
import javax.swing.plaf.basic.BasicHTML;

class MenuItemPropertyListener implements PropertyChangeListener {
    final MetalMenuItemUI menuItemUI;

    MenuItemPropertyListener(MetalMenuItemUI ui) {
        menuItemUI = ui;
    }

    public void propertyChange(PropertyChangeEvent e) {
        String propertyName = e.getPropertyName();
        if (propertyName.equals("labelFor") || propertyName.equals("displayedMnemonic")
                || propertyName.equals("accelerator")) {
            menuItemUI.updateText();
        }
        else if (propertyName.equals("text") || "font".equals(propertyName) || "foreground".equals(propertyName)) {
            // refresh the HTML renderer for the current text
            JMenuItem menuItem = (JMenuItem) e.getSource();
            String text = menuItem.getText();
            // BasicHTML.updateRenderer installs an HTML view as a client property when the text is
            // HTML and removes it otherwise, so the new font or colour reaches the rendered view.
            BasicHTML.updateRenderer(menuItem, text);
        }
    }
}
