/*
 * Opens the header's popup menu directly under the button that was pressed.
 */
package allone.ex01.client.frame.price;

import com.jidesoft.swing.JideButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PricePairsHeaderPopupAction implements ActionListener {

    final PricePairsHeader header;

    PricePairsHeaderPopupAction(PricePairsHeader pricePairsHeader) {
        header = pricePairsHeader;
    }

    public void actionPerformed(ActionEvent e) {
        JideButton btn = (JideButton) e.getSource();
        // Offset (0, button height) puts the menu's top-left corner at the button's bottom-left
        // corner.
        header.getPopupMenu().show(btn, 0, (int) btn.getSize().getHeight());
    }
}
