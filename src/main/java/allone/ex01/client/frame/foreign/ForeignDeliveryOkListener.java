/*
 * Handles the OK button of the delivery form by locking its inputs and then starting a new
 * ForeignDeliveryThread. Each click starts its own thread.
 */
package allone.ex01.client.frame.foreign;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForeignDeliveryOkListener implements ActionListener
{

    final ForeignDeliveryPanel panel;

    ForeignDeliveryOkListener(ForeignDeliveryPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        // The inputs become read-only before the worker starts, so the user cannot edit them while
        // the worker reads them.
        this.panel.setComponentEnable(false);

        new ForeignDeliveryThread(this).start();
    }
}
