/*
 * Runnable that ForeignDeliveryThread queues on the event thread to make the delivery form's
 * inputs editable again.
 */
package allone.ex01.client.frame.foreign;

class ComponentEnableTask implements Runnable
{
    final ForeignDeliveryThread thread;

    ComponentEnableTask(ForeignDeliveryThread thread)
    {
        this.thread = thread;
    }

    @Override
    public void run()
    {
        this.thread.listener.panel.setComponentEnable(true);
    }
}
