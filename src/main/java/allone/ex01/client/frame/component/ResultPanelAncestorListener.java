package allone.ex01.client.frame.component;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * the listener for measuring whether the container window of this panel is
 * closed
 * 
 * 
 */
class ResultPanelAncestorListener implements AncestorListener
{
    /**
     * the instance of the panel for this listener
     */
    final TradeResultPanel panel;

    /**
     * construct this listener for the panel if needed
     * @param tradeResultPanel the panel to be attached
     */
    ResultPanelAncestorListener(TradeResultPanel tradeResultPanel)
    {
        panel = tradeResultPanel;
    }

    /*
     * (non-Javadoc)
     * @see
     * javax.swing.event.AncestorListener#ancestorAdded(javax.swing.event.AncestorEvent
     * )
     */
    @Override
    public void ancestorAdded(AncestorEvent event)
    {
        // start the thread which closes the window
        // a while after the panel is added to the window
        WindowCloseWatcher w = new WindowCloseWatcher(this);
        // ancestorAdded also fires when an ancestor becomes visible, and each call starts its own
        // watcher.
        w.start();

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

    }

}
