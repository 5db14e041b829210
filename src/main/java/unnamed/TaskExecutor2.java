/*
 * A single shared thread pool with 10 core threads, up to 200 threads, and extra threads stopped
 * after 10 idle seconds. It has a queue of only 3 tasks, and a task submitted when every thread is
 * busy and the queue is full runs on the submitting thread.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor2 {
    private static TaskExecutor2 instance = new TaskExecutor2();
    private ThreadPoolExecutor executor;

    private TaskExecutor2() {
        // Extra threads start only once the queue is full. With 10 busy core threads, the 11th to
        // 13th tasks wait in the queue and the 14th starts an eleventh thread.
        executor = new ThreadPoolExecutor(10, 200, 10, TimeUnit.SECONDS,
                                          new ArrayBlockingQueue(3),
                                          new ThreadPoolExecutor.
                                          CallerRunsPolicy());
    }

    public static TaskExecutor2 getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
