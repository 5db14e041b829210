/*
 * Buffers log calls from any thread in a bounded in-memory queue and passes them one at a time to
 * a wrapped LogSink2 on a background thread, which the constructor starts. Each call is packed
 * into a LogEntry2 with a numeric type code. enqueue adds at the front and the worker takes from
 * the back, so entries reach the target in call order. When more than 200 entries are waiting, the
 * backlog is dropped and replaced by a single warning. shutdown raises the stop flag, waits for
 * the worker to drain what is left, then shuts the target down.
 */
package unnamed;

import java.util.LinkedList;

public class AsyncLogger2 implements LogSink2, Runnable {

    LogSink2 target = null;

    /**
     * The worker reads this at the start of each pass. It is volatile so that a shutdown from
     * another thread is seen without a lock.
     */
    volatile boolean stopped;

    Thread worker;

    /**
     * item in queue is a LogEntry2.
     */
    LinkedList queue = new LinkedList();

    /**
     * target and stopped are set before the thread starts, so the worker sees them from its first
     * pass.
     */
    public AsyncLogger2(LogSink2 target) {
        this.target = target;
        Thread t = new Thread(this);
        worker = t;
        stopped = false;
        t.start();
    }

    @Override
    public void info(String msg) {
        LogEntry2 entry = new LogEntry2();
        entry.message = msg;
        entry.type = 1; // info
        enqueue(entry);
    }

    @Override
    public void warn(String msg) {
        LogEntry2 entry = new LogEntry2();
        entry.message = msg;
        entry.type = 2; // warn
        enqueue(entry);
    }

    @Override
    public void error(Exception e) {
        LogEntry2 entry = new LogEntry2();
        entry.message = e;
        entry.type = 3; // error
        enqueue(entry);
    }

    @Override
    public void log(String format, Object arg1, Object arg2, boolean needReflect) {
        LogEntry2 entry = new LogEntry2();
        entry.message = format;
        entry.arg1 = arg1;
        entry.arg2 = arg2;
        // Type 4 stands for needReflect true and 5 for false; dispatch turns the code back into
        // the flag.
        entry.type = needReflect?4:5;
        enqueue(entry);
    }

    @Override
    public void shutdown() {
        // Stops the worker loop and waits until it has dispatched the entries still queued, so the
        // target is shut down only after them.
        stopped = true;
        // If the worker thread itself calls shutdown, joining would wait on its own thread and
        // never return, so the join is skipped.
        if (Thread.currentThread() != worker) {
            try {
                worker.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller; the target is still shut down even
                // though the wait was cut short.
                Thread.currentThread().interrupt();
            }
        }
        target.shutdown();
    }

    @Override
    public void run() {
        while (true) {
            // The flag is read before the queue is checked, so an entry added just before shutdown
            // is still dispatched. The loop ends only on a pass that began stopped and then found
            // the queue empty.
            boolean done = stopped;
            LogEntry2 entry = null;
            synchronized (queue) {
                if (!queue.isEmpty()) {
                    // removeLast takes the oldest entry, because enqueue adds at the front.
                    entry = (LogEntry2) queue.removeLast();
                }
            }
            if (entry != null) {
                try {
                    dispatch(entry);
                } catch (Exception e) {
                    // A failing target call is printed and skipped, so the worker keeps running.
                    e.printStackTrace();
                }
            } else if (done) {
                break;
            } else {
                try {
                    // When idle the worker polls every 500 ms. enqueue does not notify it, so a
                    // new entry can wait up to that long, and a shutdown join can take as long.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // do nothing
                }
            }
        }

    }

    private void dispatch(LogEntry2 entry) {

        // A type code outside 1 to 5 matches no case and the entry is ignored.
        switch (entry.type) {
        case 1:
            target.info((String) entry.message);
            break;
        case 2:
            target.warn((String) entry.message);
            break;
        case 3:
            target.error((Exception) entry.message);
            break;
        case 4:
            target.log(entry.message.toString(), entry.arg1, entry.arg2, true);
            break;
        case 5:
            target.log(entry.message.toString(), entry.arg1, entry.arg2, false);
            break;
        }

    }

    private void enqueue(LogEntry2 entry) {
        synchronized (queue) {
            // Example: with 201 entries waiting, the next call clears all 201, queues the warning
            // naming 201, then queues the new entry, which leaves 2.
            if (queue.size() > 200) {
                int sz = queue.size();
                queue.clear();
                LogEntry2 warning = new LogEntry2();
                warning.message = "Log Err:\r\n" + "Writing log file blocked!" + "Remove " + sz + " logs";
                warning.type = 2; // warn
                // The new entry is added in front of the warning, so the warning is dispatched
                // before it.
                queue.addFirst(warning);
            }
            queue.addFirst(entry);
        }

    }

}
