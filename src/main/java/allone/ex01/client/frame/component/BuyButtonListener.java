/*
 * Reacts to the buy button by refreshing the owning order panel's type and open-price fields, then
 * calling onDataChange with true.
 */
package allone.ex01.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BuyButtonListener implements ActionListener
{

    @Override
    public void actionPerformed(ActionEvent e1)
    {
        panel.refreshTypeField();
        panel.refreshOpenPriceField();
        panel.onDataChange(true);
    }

    BuyButtonListener(OpenOrderCommandPanel openOrderCommandPanel)
    {
        panel = openOrderCommandPanel;
    }

    final OpenOrderCommandPanel panel;
}
