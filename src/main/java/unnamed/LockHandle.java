/*
 * Wraps one side of a LockManager's read-write lock and uses state to record whether this handle
 * holds it (1) or not (0).
 */
package unnamed;

public class LockHandle {
    private boolean write;
    private LockManager owner;
    private int state;

    public LockHandle(boolean write, LockManager owner) {
        this.write = write;
        this.owner = owner;
        state = 0;
    }

    /**
     * A second call while held does nothing, so one unlock always releases it.
     */
    public synchronized void lock() {
        if (state == 1)
            return;
        state = 1;
        if (write)
            owner.lock.writeLock().lock();
        else
            owner.lock.readLock().lock();
    }

    /**
     * Does nothing when the handle is not held, so a repeated unlock never releases the shared
     * lock twice.
     */
    public synchronized void unlock() {
        if (state == 0)
            return;
        state = 0;
        if (write)
            owner.lock.writeLock().unlock();
        else
            owner.lock.readLock().unlock();
    }
}
