/*
 * Every five seconds asks the owning pool to release surplus idle workers, until destroy sets the
 * volatile stop flag.
 */
package allone.util.workMen;

/**
 * 定时释放多余线程
 */
public class ShrinkThread extends Thread {
    private WorkManPool pool = null;
    private volatile boolean stopped = false;

    ShrinkThread(WorkManPool pool) {
        this.pool = pool;
        stopped = false;
    }

    /**
     * 每5秒钟释放空闲的多余线程
     */
    public void run() {
        while (!stopped) {
            try {
                sleep(5000);
            } catch (InterruptedException ie) {
            }
            // No flag check follows the sleep, so one more shrink can run after destroy.
            pool.shrink();
        }
    }

    public void destroy() {
        stopped = true;
    }

}
