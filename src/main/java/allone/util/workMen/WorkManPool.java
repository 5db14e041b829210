/*
 * Keeps a pool of Worker threads. startPool starts coreThreads idle workers plus the shrink and
 * timeout-check threads. submit hands each job to an idle worker, or creates a new one while the
 * total is below maxThreads. Each Worker calls release when its job ends, which moves it back to
 * the idle list. The idle list and busy map are guarded by lock. workerCount grows in createWorker
 * and drops in shrink. startPool starts the two helper threads, so calling it twice on one
 * instance makes Thread.start throw.
 */
package allone.util.workMen;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 工作者池. 空闲工作者从空闲列表的队尾取出，释放后的工作者放回空闲列表的队首。
 */
public class WorkManPool {
	//最大工人数
    private int maxSize = 100;
    //雇员总数
    private int coreSize = 10;
    //工作者数量
    private int workerCount = 0;

    //存放空闲的工作者
    private LinkedList idleWorkers = new LinkedList();
    //存放workManID->工作者的映射
    private HashMap busyWorkers = new HashMap();
    //锁，为了保证同步
    private Object lock = new Object();

    //标记是否工作者池已经关闭
    private volatile boolean closed = false;
    //缩减工作者数量线程
    private ShrinkThread shrinkThread = null;
    //超时检查线程
    private CheckThread checkThread = null;
    /**
     * The sequence and the generated worker names belong to this pool and are reset by startPool.
     */
    private long workerSeq = 0;

    public WorkManPool() {
        shrinkThread = new ShrinkThread(this);
        checkThread = new CheckThread(this);
    }

    /**
     * 启动工作者池 @coreThreads 活动线程数 @maxThreads 最大线程数
     */
    public void startPool(int coreThreads, int maxThreads) {
        coreSize = coreThreads;
        maxSize = maxThreads;
        closed = false;
        // globalStop is static, so clearing or setting it here affects the workers of every pool
        // in the process.
        Worker.globalStop = false;
        workerSeq = 0;
        // coreThreads idle workers are started up front. maxThreads caps the total that submit
        // may create on demand.
        for (int i = 0; i < coreThreads; i++) {
            idleWorkers.add(createWorker());
        }
        shrinkThread.start();
        checkThread.start();
    }

    /**
     * 关闭工作者.
     */
    public void shutdown() {
        shrinkThread.destroy();
        checkThread.destroy();
        closed = true;
        Worker.globalStop = true;
    }

    /**
     * 提交新任务 @job 工作任务 @wt 等待时间
     */
    public void submit(JobTusk job, long wt) {
        // A closed pool drops the job without running it.
        if (closed) {
            return;
        }

        Worker w = null;
        boolean succ = false;
        // t1 marks the start of waiting. wt is compared with it in milliseconds, and a wt of zero
        // or less waits until a worker is free or the pool closes.
        long t1 = System.currentTimeMillis();
        while (true) {
            synchronized (lock) {
            	//如果雇员中有空闲者则让他工作
                if (!idleWorkers.isEmpty()) {
                	//从空闲者堆中取出空闲者
                    w = (Worker) idleWorkers.removeLast();
                    //将该工作者加入工作者MAP中
                    busyWorkers.put(w.name, w);
                    //让该工作者工作
                    w.assignJob(job);
                    succ = true;
                    break;
                } else {
                	//工作者小于最大工人，就创建新的工作者来工作
                    if (workerCount < maxSize) {
                        w = createWorker();
                        //将该工作者加入工作者MAP中
                        busyWorkers.put(w.name, w);
                        w.assignJob(job);
                        succ = true;
                        break;
                    }
                }
            }//synchronized

            if (succ) {
                break;
            }
            //指定等待时间大于0，检查等待时间，如果超时就抛出异常信息
            if ((wt > 0) && ((System.currentTimeMillis() - t1) > wt)) {
                throw new ExpectingWorkManTimedOutException(wt);
            }

            //如果没有工人可支配则等待100毫秒后在想是否有工人可干活
            try {
                Thread.sleep(100);
            } catch (InterruptedException ie) {
            }
            // If the pool closes while submit is waiting, submit returns without running the job.
            if (closed) {
                break;
            }
        }//while
    }

    /**
     * 获取工作者数目
     */
    public int getWorkerCount() {
        return workerCount;
    }
    /**
     * 获取最大工人数
     */
    public int getMaxSize() {
        return maxSize;
    }
    /**
     * 获取雇员总数
     */
    public int getCoreSize() {
        return coreSize;
    }
    /**
     * 获取空闲工人数
     */
    public int getIdleCount() {
        return idleWorkers.size();
    }
    /**
     * 获取忙碌工人数
     */
    public int getBusyCount() {
        // Derived as live workers minus idle ones, and read without taking lock.
        return workerCount - idleWorkers.size();
    }

    /**
     * 释放工人占有的线程，将该工人加入到空闲堆中
     */
    void release(String workManId) {
        synchronized (lock) {
            // Only names still in busyWorkers are moved, so an unknown or repeated name is
            // ignored. addFirst keeps returning workers away from the tail that submit and shrink
            // take from.
            if (busyWorkers.containsKey(workManId)) {
                idleWorkers.addFirst(busyWorkers.remove(workManId));
            }
        }
    }

    /**
     * 创建工作者
     * @return
     */
    private Worker createWorker() {
        // Called only with lock held or from startPool. startPool resets workerSeq, so names
        // restart at WorkMan1. The new thread starts at once and polls until assignJob gives it a
        // job.
        workerCount++;
        Worker w = null;
        workerSeq++;
        //生成工作工人名子
        String workerId = "WorkMan" + workerSeq;
        //创建工作者
        w = new Worker(workerId, this);
        //工作者开始工作
        w.start();
        return w;
    }

    /**
     * 释放多余线程，这样可以释放在空闲堆中又多余使用的线程
     */
    void shrink() {
    	//工作者数量小于核心数量时，则不删除线程
        if (workerCount <= coreSize) {
            return;
        }
        synchronized (lock) {
            int idleCount = idleWorkers.size();//空闲工人数
            //空闲工人数 < (雇员数量/3) 时不释放线程，直接退出
            if (idleCount < coreSize / 3) return;
            //求较小值，这样就是防止去掉了正常线程
            int count = Math.min(workerCount - coreSize, idleCount - coreSize/3);
            for (int j = 0; j < count; j++) {
                //将空闲堆中的最后一个工人移出栈
                Worker w = (Worker) idleWorkers.removeLast();
                //停止该工作者线程
                w.destroy();
                workerCount--;//释放线程后工人数量减1
            }
        }
    }

    /**
     * 检查工作者是否超时.
     */
    void checkTimeouts() {
        synchronized (lock) {
            Worker w = null;
            //遍历所有的工作者，然后检查
            Collection wc = busyWorkers.values();
            Iterator wi = wc.iterator();
            while (wi.hasNext()) {
                w = (Worker) wi.next();
                w.checkTimeout();
            }
        }
    }

}
