/*
 * Event-thread task that turns the validation code button back on after CellPhoneCheckThread's
 * request has finished.
 */
package allone.ex01.client.frame.login.reg.phonereg;

class EnableValidCodeButtonTask implements Runnable {
    
    final CellPhoneCheckThread thread;
    
    EnableValidCodeButtonTask(CellPhoneCheckThread thread) {
        this.thread = thread;
    }

    public void run() {
        thread.panel.updateValidCodeBtn.setEnabled(true);
    }
    
}
