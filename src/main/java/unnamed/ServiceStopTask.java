/*
 * Runnable wrapper that runs the manager's connectLoop on whatever thread executes it.
 */
package unnamed;

class ServiceStopTask implements Runnable {
    private ConnectionManager manager;

    public ServiceStopTask(ConnectionManager connectionManager) {
        this.manager = connectionManager;
    }

    @Override
    public void run() {
        this.manager.connectLoop();
    }
}
