/*
 * Applies the same opacity rule as the insert task after each removal: opaque with text,
 * transparent once empty.
 */
package allone.ex01.client.frame.login.reg.phonereg;

class OpaqueOnRemoveTask implements Runnable {
    
    final OpaqueFieldListener listener;
    
    OpaqueOnRemoveTask(OpaqueFieldListener listener) {
        this.listener = listener;
    }
    
    public void run() {
        listener.textField.setOpaque(listener.textField.getText().length() != 0);
    }
}
