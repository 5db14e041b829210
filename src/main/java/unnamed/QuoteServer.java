/*
 * Accept thread for quote subscribers: listen binds the port and starts run, which wraps each
 * accepted socket in a QuoteConnection and starts it. Connections join handlers after their
 * handshake and leave on close, and broadcast places one object into every handler's outbox.
 * destroy closes every handler before the server socket.
 */
package unnamed;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

/**
 * 報價伺服器
 */
public class QuoteServer extends Thread {
    private boolean stopped = false;
    private ServerSocket serverSocket = null;
    /**
     * QuoteConnection list, guarded by synchronizing on the list itself.
     */
    private ArrayList handlers = new ArrayList();

    public boolean listen(int port) {
        try {
            serverSocket = new ServerSocket(port);
            stopped = false;
            this.start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * stopped is set before the socket closes, so the accept that then fails ends run instead of
     * looping.
     */
    public void destroy() {
        this.closeAll();
        stopped = true;
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            serverSocket = null;
        }
    }

    /**
     * enqueue only appends to each outbox, so holding the lock never waits on a socket write.
     */
    public void broadcast(Object obj) {
        ArrayList a = handlers;
        synchronized (handlers) {
            for (Object h : a) {
                QuoteConnection client = (QuoteConnection)h;
                client.enqueue(obj);
            }
        }
    }

    public void addHandler(QuoteConnection handler) {
        synchronized (handlers) {
            handlers.add(handler);
        }
    }

    public void removeHandler(QuoteConnection handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    /**
     * Handlers are closed outside the lock; each close calls removeHandler, which finds the list
     * already cleared.
     */
    public void closeAll() {
    	QuoteConnection[] pending = null;
        synchronized (handlers) {
        	pending = (QuoteConnection[]) handlers.toArray(new QuoteConnection[0]);
            handlers.clear();
        }
        for (QuoteConnection h : pending) {
            h.close();
        }
    }

    /**
     * An accept error is logged and followed by a 500 ms pause before the next attempt.
     */
    public void run() {
        while (!stopped) {
            try {
                Socket socket = serverSocket.accept();
                String ip = socket.getInetAddress().getHostAddress();
                System.out.println("quote net incoming....."+ip);
                QuoteConnection handler = new QuoteConnection(socket, this);
                handler.start();
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    sleep(500);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
