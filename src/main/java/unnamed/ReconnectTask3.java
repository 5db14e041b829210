/*
 * A Runnable whose thread runs the manager's reconnectLoop until stop is called.
 */
package unnamed;

class ReconnectTask3 implements Runnable {
    ReconnectingClient manager;

    public ReconnectTask3(ReconnectingClient manager)
    {
        this.manager = manager;
    }

    @Override
    public void run()
    {
        manager.reconnectLoop();
    }
}
