package unnamed;

public class ReconnectingClient {
	private QuoteClient2 client = new QuoteClient2();
    private boolean stopped;
    private String host;
    private int port;
    private String guid;
    private QuoteListener3 listener;
    
    
    public synchronized void start9(String guid, String host, int port,QuoteListener3 listener)
    {
    	
        this.host = host;
        this.port = port;
        this.guid = guid;
        this.listener = listener;

        new Thread(new ReconnectTask3(this)).start();
    }
    public boolean isConnected()
    {
        if (client == null)
        {
            return false;
        }
        return client.isConnected();
    }
    
    public int getPort()
    {
        if (client == null)
        {
            return 0;
        }
        return client.getPort();
    }
    
    public synchronized void stop()
    {
        stopped = true;
        if (client != null)
        {
            client.disconnect();
            client = null;
        }
    }
    void reconnectLoop()
    {
        while (!stopped)
        {
            if (client == null)
            {
                // client reconnect to server
                client = new QuoteClient2();
                if (!client.connect(host, port, guid,listener))
                {
                    client.disconnect();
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
            else if (client.isConnected())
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
                client.disconnect();
                client = null;
            }
        }
    }
    
    public static void main(String[] args)
    {

        ReconnectingClient client = new ReconnectingClient();
        client.start9("test17", "quote.example", 40133, new NoOpQuoteListener());
    }
}
