/*
 * Reacts to the sell button by refreshing the owning order panel's type and open-price fields and
 * then calling onDataChange with false, where the buy button listener passes true.
 */
package allone.ex01.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SellButtonListener
        implements ActionListener
{

    /*
     * (non-Javadoc)
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e1)
    {
        panel.refreshTypeField();
        panel.refreshOpenPriceField();
        panel.onDataChange(false);
    }

    SellButtonListener(OpenOrderCommandPanel openOrderCommandPanel)
    {
        panel = openOrderCommandPanel;
    }

    final OpenOrderCommandPanel panel;
}
