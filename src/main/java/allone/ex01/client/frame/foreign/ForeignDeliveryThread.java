/*
 * Worker thread that runs the delivery update through the listener's panel, away from the event
 * thread. Its finally block queues ComponentEnableTask even when the update throws, so the form
 * never stays locked.
 */
package allone.ex01.client.frame.foreign;

import javax.swing.SwingUtilities;

class ForeignDeliveryThread extends Thread
{
    final ForeignDeliveryOkListener listener;

    ForeignDeliveryThread(ForeignDeliveryOkListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        try
        {
            this.listener.panel.onForeignDeliveryActionPerformed();
        }
        finally
        {
            // make the input fields editable again on the event dispatch thread
            SwingUtilities.invokeLater(new ComponentEnableTask(this));
        }
    }
}
