/*
 * Keeps a QuoteClient2 connected from a background thread. start records the connection settings
 * and launches reconnectLoop. The loop creates and connects a client when none exists and retries
 * three seconds after a failed connect. It polls a live client every 500 ms and discards one that
 * has lost its connection, so the next pass builds a new one. stop ends the loop and disconnects
 * the current client.
 */
package unnamed;

public class ReconnectingClient {
	/**
	 * Starts as an unconnected client, so the first pass finds it not connected and discards it,
	 * and the second pass makes the real connection. It is volatile because the loop thread and
	 * callers of stop and isConnected use it concurrently.
	 */
	private volatile QuoteClient2 client = new QuoteClient2();
    private volatile boolean stopped;
    private String host;
    private int port;
    private String guid;
    private QuoteListener3 listener;
    
    
    public synchronized void start(String guid, String host, int port,QuoteListener3 listener)
    {
    	
        this.host = host;
        this.port = port;
        this.guid = guid;
        this.listener = listener;

        new Thread(new ReconnectTask3(this)).start();
    }
    public boolean isConnected()
    {
        // Copied once because the loop thread may set client to null between the check and the
        // call.
        QuoteClient2 c = client;
        if (c == null)
        {
            return false;
        }
        return c.isConnected();
    }
    
    public int getPort()
    {
        QuoteClient2 c = client;
        if (c == null)
        {
            return 0;
        }
        return c.getPort();
    }
    
    public synchronized void stop()
    {
        // Set before disconnecting, so the loop exits at its next check instead of reconnecting.
        stopped = true;
        QuoteClient2 c = client;
        if (c != null)
        {
            c.disconnect();
            client = null;
        }
    }
    void reconnectLoop()
    {
        while (!stopped)
        {
            QuoteClient2 c = client;
            if (c == null)
            {
                // client reconnect to server
                c = new QuoteClient2();
                client = c;
                if (!c.connect(host, port, guid,listener))
                {
                    c.disconnect();
                    client = null;
                    try
                    {
                        Thread.sleep(3000L);
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
            else if (c.isConnected())
            {
                // client ok, wait for disconnect...
                try
                {
                    Thread.sleep(500L);
                }
                catch (Exception e)
                {
                }
            }
            else
            {
                // need to close client
                c.disconnect();
                client = null;
            }
        }
    }
    
    public static void main(String[] args)
    {

        ReconnectingClient client = new ReconnectingClient();
        // main returns at once; the reconnect thread is not a daemon and keeps the process
        // running.
        client.start("test17", "quote.example", 40133, new NoOpQuoteListener());
    }
}
