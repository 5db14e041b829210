/*
 * Ties a ClosePositionPanel's registration with the ClickTradeManager singleton to its place in a
 * component hierarchy. The panel is added as a manager listener when an ancestor is added and
 * removed from the manager's listeners when an ancestor is removed, so each add and remove of the
 * panel pairs up.
 */
package allone.ex01.client.frame.component;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import allone.ex01.client.ClickTradeManager;

class ClosePositionAncestorListener
        implements AncestorListener
{

    /*
     * (non-Javadoc)
     * @see
     * javax.swing.event.AncestorListener#ancestorAdded(javax.swing.event.AncestorEvent
     * )
     */
    @Override
    public void ancestorAdded(AncestorEvent event)
    {
        // Registration comes before the lookup, so the panel is already a listener when
        // getInstrument is asked for its instrument; the returned item is not kept.
        ClickTradeManager.getInstance().addListener(
                panel);
        ClickTradeManager.getInstance().getInstrument(
                panel.getInstrument());

    }

    /*
     * (non-Javadoc)
     * @see
     * javax.swing.event.AncestorListener#ancestorMoved(javax.swing.event.AncestorEvent
     * )
     */
    @Override
    public void ancestorMoved(AncestorEvent event)
    {

    }

    /*
     * (non-Javadoc)
     * @see
     * javax.swing.event.AncestorListener#ancestorRemoved(javax.swing.event.AncestorEvent
     * )
     */
    @Override
    public void ancestorRemoved(AncestorEvent event)
    {
        ClickTradeManager.getInstance().removeListener(
                panel);
    }

    ClosePositionAncestorListener(ClosePositionPanel panel)
    {
        this.panel = panel;
    }

    final ClosePositionPanel panel;
}
