/*
 * A Runnable whose thread runs the given client's heartbeatLoop until that loop returns.
 */
package unnamed;

class HeartbeatTask3 implements Runnable {
    QuoteClient2 client;

    HeartbeatTask3(QuoteClient2 client)
    {
        this.client = client;
    }

    @Override
    public void run()
    {
        client.heartbeatLoop();
    }
}
