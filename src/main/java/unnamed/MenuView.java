package unnamed;

import java.util.List;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;

/**
 * Group shown as a menu. getPopupMenu exposes the same items as a popup.
 */
public interface MenuView extends GroupComponent {
    public JMenu getMenu();

    public JPopupMenu getPopupMenu();

    public void addMenuItems(List items, JMenu menu);

}
