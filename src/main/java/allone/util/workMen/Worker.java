/*
 * Runs as a thread that checks every 50 ms for a job set by assignJob, runs it, then destroys it
 * and hands itself back to the pool through release. It loops until its own stop flag or the
 * shared static globalStop is set. job and hasJob are volatile because assignJob runs on the
 * submitting thread. destroy and checkTimeout run on other threads and only call destroy on the
 * job; neither interrupts this thread.
 */
package allone.util.workMen;

/**
 * 工作者.
 */
public class Worker extends Thread {
	//工作任务
    private volatile JobTusk job = null;
    //工作者名
    public String name = "";
    //工作者池
    private WorkManPool pool = null;
    //是否持有任务
    private volatile boolean hasJob = false;
    //是否停止
    private volatile boolean stopped = false;
    //最近执行任务的时间
    private long lastActiveTime = 0;
    //全局停止
    public static volatile boolean globalStop = false;

    Worker(String name, WorkManPool pool) {
        this.name = name;
        this.pool = pool;
        hasJob = false;
        stopped = false;
    }

    public void run() {
        while (!stopped && !globalStop) {
            //没有工作任务则等待50毫秒再运行
            if (!hasJob) {
                try {
                    sleep(50);
                } catch (InterruptedException ie) {
                }
                continue;
            }
            //有任务则执行
            if (job != null) {
                try {
                	//记录最近工作的时间
                    lastActiveTime = System.currentTimeMillis();
                    job.doJob();
                } catch (Exception ie) {
                    // A failing job is printed and still released, so the worker returns to the
                    // pool.
                    ie.printStackTrace();
                }
            }
            //释放工作当前的任务
            releaseJob();
        }
    }

    /**
     * 接受客户新任务
     */
    public void assignJob(JobTusk newJob) {
    	//记录工作时间
        lastActiveTime = System.currentTimeMillis();
        //接受新任务
        job = newJob;
        //标记持有任务，这样工作者线程就知道有新任务了
        hasJob = true;
    }

    /**
     * 清除工人，这样工人就不存在了
     */
    public void destroy() {
    	//停工了
        stopped = true;
        try {
        	//如果雇员还有任务则清除该任务
            if (hasJob && (job != null)) {
                job.destroy();
            }
        } catch (Exception ie) {
        }
    }

    /**
     * 检查工作是否超时，如果超时则销毁该任务
     */
    public void checkTimeout() {
        try {
            if (job instanceof TimeoutJobTusk) {
            	//超时就销毁
                if ((System.currentTimeMillis() - lastActiveTime) > ((TimeoutJobTusk) job).getTimeoutSeconds() * 1000) {
                	job.destroy();
                }
            }
        } catch (Exception ie) {
        }
    }

    /**
     * 释放工人手中的任务
     */
    private void releaseJob() {
        try {
        	//销毁任务自身资源
            job.destroy();
        } catch (Exception ie) {
        }
        // Cleared before release. If release came first, submit could assign a new job that these
        // lines would then wipe out.
        job = null;
        //标志没有任务了
        hasJob = false;
        //让工作者池释放工作者，释放后该工作者就为空闲了
        pool.release(name);
    }

}
