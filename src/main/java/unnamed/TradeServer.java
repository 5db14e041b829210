/*
 * Accept thread for trade connections: listen opens the port and starts run, which accepts
 * sockets, rejects addresses missing from a non-empty allow list, and starts a TradeConnection per
 * socket. Connections add themselves to sessions after their handshake, keyed by session id, and
 * remove themselves on close; broadcast, sendTo and closeAll work on that map under its lock.
 * destroy closes every session before closing the server socket.
 */
package unnamed;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 交易端口
 */
public class TradeServer extends Thread
 {
    private boolean stopped = false;
    private ServerSocket serverSocket = null;
    /**
     * Session id to TradeConnection; guarded by synchronizing on the map itself.
     */
    private HashMap sessions = new HashMap();
    /**
     * Null or empty lets every address in; otherwise the peer's host address string must match an
     * entry exactly.
     */
    private HashSet allowedAddresses;
    private TradeEventHandler listener;

    /**
     * Returns false if the port cannot be bound or the thread cannot start.
     */
    public boolean listen(int port, HashSet allowedAddresses,
            TradeEventHandler listener) {
        try {
            this.allowedAddresses = allowedAddresses;
            this.listener = listener;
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
     * enqueue only appends to each outbox, so holding the map lock never waits on a socket write.
     */
    public void broadcast(Object obj) {
        Collection a = this.sessions.values();
        synchronized (sessions) {
            for (Object h : a) {
                TradeConnection client = (TradeConnection) h;            
                client.enqueue(obj);            
            }
        }
    }

    /**
     * Behaves the same as broadcast.
     */
    public void broadcastAll(Object obj) {
        Collection a = this.sessions.values();
        synchronized (sessions) {
            for (Object h : a) {
                TradeConnection client = (TradeConnection) h;
                client.enqueue(obj);
            }
        }
    }

    /**
     * An unknown or already removed sessionId makes get return null and the enqueue call throw
     * NullPointerException.
     */
    public void sendTo(Object obj, String sessionId) {
        synchronized (sessions) {
            TradeConnection client = (TradeConnection) sessions.get(sessionId);
            client.enqueue(obj);
        }
    }

    public void addSession(TradeConnection handler) {
        synchronized (sessions) {
            sessions.put(handler.getSessionId(), handler);
        }
    }

    public void removeSession(TradeConnection handler) {
        synchronized (sessions) {
            sessions.remove(handler.getSessionId());
        }
    }

    /**
     * Sessions are closed outside the lock; each close calls removeSession, which finds the map
     * already cleared.
     */
    public void closeAll() {
    	TradeConnection[] pending = null;
        synchronized (sessions) {
        	pending = (TradeConnection[]) sessions.values().toArray(
                    new TradeConnection[0]);
            sessions.clear();
        }
        for (TradeConnection h : pending) {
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
                System.out.println("trade net incoming....."+ip);
                // A rejected socket is closed at once, before any TradeConnection or thread exists
                // for it.
                if (allowedAddresses != null && !allowedAddresses.isEmpty()) {
                    if (!allowedAddresses.contains(ip)) {
                        System.out.println("error ipAddress!");
                        try {
                            socket.close();
                        } catch (Exception e2) {
                        }
                        continue;
                    }
                }
                TradeConnection handler = new TradeConnection(socket, this,
                        this.listener);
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
