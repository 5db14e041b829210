/*
 * Wraps a ThreadPoolExecutor with 50 core threads, up to 1500 threads and a 10-slot queue: while
 * 50 threads are busy, the next 10 tasks queue and the one after them starts a new thread.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {


    private boolean closed = false;
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(50, 1500, 20000,
            TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(10)
            , new ThreadPoolExecutor.CallerRunsPolicy());

    public ThreadPool(int coreThead, int maxThread, int waitingSize, int waitTime){

}

    public boolean isClosed(){
        return closed;
    }

    public void close(){
        this.closed = true;
        executor.shutdown();
    }

    public void execute(Runnable run){
        // When the queue is full and 1500 threads are busy, the caller runs the task itself; after
        // close, CallerRunsPolicy discards any rejected task.
        executor.execute(run);
    }
}
