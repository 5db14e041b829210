/*
 * Polls the owning pool for job timeouts once a second until destroy sets the volatile stop flag.
 */
package allone.util.workMen;

/**
 * 定时检查是否有工作任务超时
 */
public class CheckThread extends Thread {
    private WorkManPool pool = null;
    private volatile boolean stopped = false;

    CheckThread(WorkManPool pool) {
        this.pool = pool;
        stopped = false;
    }

    public void run() {
        while (!stopped) {
            //休眠1秒钟再检查
            try {
                sleep(1000);
            } catch (InterruptedException ie) {
            }
            // The flag is read again after the sleep, so a stop requested during the sleep skips
            // one more timeout scan.
            if (stopped) {
                return;
            }
            // Exceptions from the scan are swallowed so that one failed scan does not end the
            // thread.
            try {
                //检查是否有工作超时
                pool.checkTimeouts();
            } catch (Exception ie) {
            }
        }
    }

    public void destroy() {
        //销毁
        stopped = true;
    }

}
