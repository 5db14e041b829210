/*
 * One-shot handoff between a probe and a waiter: setResult stores the value and wakes any waiter,
 * while awaitResult waits at most once, for 500 ms, and reports false if no result has arrived by
 * then.
 */
package unnamed;

public class ResultFlag {
    private boolean result;
    private boolean signaled;
    private Object  lock = new Object();

    public ResultFlag() {
        signaled = false;
        result   = false;
    }

    public void setResult(boolean value) {
        synchronized(lock) {
            this.result = value;
            signaled = true;
            lock.notifyAll();
        }
    }

    public boolean awaitResult() {
        synchronized(lock) {
            // A result set before the wait began is returned at once, with no waiting.
            if(!signaled) {
                try {
                    lock.wait(500);
                }catch(InterruptedException ie) {}
                if(!signaled) {
                    result = false;
                    System.out.println("TimeOUt........................................");
                }
            }
            return result;
        }
    }
}
