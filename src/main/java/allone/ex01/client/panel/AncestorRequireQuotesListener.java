/*
 * Swing ancestor listener that calls JEDIUIUtil.requireQuotes whenever the watched content
 * component is added to or removed from an ancestor hierarchy. Moves are ignored.
 */
package allone.ex01.client.panel;

import allone.ex01.client.util.JEDIUIUtil;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class AncestorRequireQuotesListener implements AncestorListener {
    final AbstractContentPanel panel;

    AncestorRequireQuotesListener(AbstractContentPanel panel) {
        this.panel = panel;
    }

    public void ancestorRemoved(AncestorEvent event) {
        JEDIUIUtil.requireQuotes();
    }

    public void ancestorMoved(AncestorEvent event) {	
    }

    public void ancestorAdded(AncestorEvent event) {
        JEDIUIUtil.requireQuotes();
    }
}
