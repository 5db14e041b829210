/*
 * Runs the panel's register step on its own thread and re-enables the commit controls in finally,
 * so they come back even if registration throws.
 */
package allone.ex01.client.frame.login.reg.phonereg;

class CommitThread extends Thread {

    final CommitButtonListener commitListener;
    
    CommitThread(CommitButtonListener commitListener) {
        this.commitListener = commitListener;
    }
    
    public void run() {
        try {
            commitListener.panel.register();
        } finally {
            commitListener.panel.enableCommitComponent(true);
        }
        
    }
    
}
