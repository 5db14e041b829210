/*
 * Watches a text field's document and, on each insert or removal, queues an event-thread task that
 * makes the field opaque while it holds text and transparent once it is empty.
 */
package allone.ex01.client.frame.login.reg.phonereg;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class OpaqueFieldListener implements DocumentListener {
    
    final JTextField textField;
    final PhoneRegisterPanel panel;
    
    OpaqueFieldListener(PhoneRegisterPanel panel, JTextField field) {
        this.panel = panel;
        this.textField = field;
    }
    
    /**
     * Attribute changes do not alter the text length, so they need no opacity update.
     */
    public void changedUpdate(DocumentEvent e) {
    }
    
    public void insertUpdate(DocumentEvent e) {
        SwingUtilities.invokeLater(new OpaqueOnInsertTask(this));
    }
    
    public void removeUpdate(DocumentEvent e) {
        SwingUtilities.invokeLater(new OpaqueOnRemoveTask(this));
        
    }
    
}
