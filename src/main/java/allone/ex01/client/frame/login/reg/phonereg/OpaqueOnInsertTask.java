/*
 * Queued after each insertion, it sets the watched field opaque when it has text and transparent
 * when it is empty.
 */
package allone.ex01.client.frame.login.reg.phonereg;

class OpaqueOnInsertTask implements Runnable   {
        
    final OpaqueFieldListener listener;
    
    OpaqueOnInsertTask(OpaqueFieldListener listener) {
        this.listener = listener;
    }
    
    public void run() {
        listener.textField.setOpaque(listener.textField.getText().length() != 0);
    }

    
}
