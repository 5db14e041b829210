/*
 * Each call returns a new LockHandle bound to this manager's single ReentrantReadWriteLock;
 * creating a handle acquires nothing until its lock is called.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LockManager {
    ReentrantReadWriteLock lock;

    public LockManager() {
        lock = new ReentrantReadWriteLock();
    }

    public synchronized LockHandle lockForWrite() {
        return new LockHandle(true, this);
    }

    public synchronized LockHandle lockForRead() {
        return new LockHandle(false, this);
    }
}
