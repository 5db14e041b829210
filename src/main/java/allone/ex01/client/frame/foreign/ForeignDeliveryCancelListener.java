/*
 * Handles the Cancel button of the delivery form by disposing the window that holds the panel, if
 * there is one, without sending anything.
 */
package allone.ex01.client.frame.foreign;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForeignDeliveryCancelListener implements ActionListener
{

    final ForeignDeliveryPanel panel;

    ForeignDeliveryCancelListener(ForeignDeliveryPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        this.panel.closeWindow();
    }

}
