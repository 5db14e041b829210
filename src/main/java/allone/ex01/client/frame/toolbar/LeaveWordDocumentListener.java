/*
 * Reacts to edits in the leave-word editor's document by queuing a task on the event thread
 * instead of acting inside the notification. An insertion schedules a component status refresh on
 * the edit panel, and a removal schedules a toolbar refresh task. Attribute-only changes do
 * nothing.
 */
package allone.ex01.client.frame.toolbar;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class LeaveWordDocumentListener implements DocumentListener {
    final LeaveWordEditPanel wordPanel;

    LeaveWordDocumentListener(
                              LeaveWordEditPanel wordPanel)
    {
        this.wordPanel = wordPanel;
    }

    @Override
    public void changedUpdate(DocumentEvent e)
    {
    }

    @Override
    public void removeUpdate(DocumentEvent e)
    {
        SwingUtilities.invokeLater(new ToolbarRefreshTask(this));
    }

    @Override
    public void insertUpdate(DocumentEvent e)
    {
        SwingUtilities.invokeLater(new RefreshCompStatusTask(this));
    }
}
