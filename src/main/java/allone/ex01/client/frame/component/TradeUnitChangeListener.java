/*
 * Change listener for the trade-unit spinner that defers its work to TradeUnitChangeTask through
 * SwingUtilities.invokeLater, so the task runs on the event dispatch thread after the current
 * event has been handled.
 */
package allone.ex01.client.frame.component;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TradeUnitChangeListener implements ChangeListener
{

    /*
     * (non-Javadoc)
     * @see
     * javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent
     * )
     */
    @Override
    public void stateChanged(ChangeEvent e)
    {

        // put to the end of the event queue
        SwingUtilities.invokeLater(new TradeUnitChangeTask(
                this));
    }

    TradeUnitChangeListener(TradePanel panel)
    {
        this.panel = panel;
    }

    final TradePanel panel;
}
