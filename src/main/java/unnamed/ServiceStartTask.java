/*
 * Runnable wrapper that runs the manager's pingLoop on whatever thread executes it.
 */
package unnamed;

class ServiceStartTask implements Runnable {
    private ConnectionManager manager;

    public ServiceStartTask(ConnectionManager connectionManager) {
        this.manager = connectionManager;
    }

    @Override
    public void run() {
        this.manager.pingLoop();
    }
}
