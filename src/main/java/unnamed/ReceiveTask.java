/*
 * A Runnable whose thread runs the given client's receiveLoop until the client disconnects.
 */
package unnamed;

class ReceiveTask implements Runnable {
    QuoteClient2 client;

    ReceiveTask(QuoteClient2 client)
    {
        this.client = client;
    }

    @Override
    public void run()
    {
        client.receiveLoop();
    }
}
