/*
 * Tracks at most one ClientConnection per dealer name in a map guarded by a read-write lock.
 * register, unregister, kickOldConnection, disconnect and disconnectAll take the write lock;
 * lookups and broadcasts take the read lock. Broadcasts only enqueue on each connection, so
 * holding the read lock never waits on a socket write. A new registration for a dealer name
 * replaces any older connection; an older one with a different guid is kicked first. start opens
 * the listener on the configured port, and shutdown closes every connection before destroying the
 * listener.
 */
package unnamed;

import allone.QT.v01.DSTS.server.CaptainRegistry;
import allone.quote.terminal.v01.comm.InforFather4QT;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock.ReadLock;
import java.util.concurrent.locks.ReentrantReadWriteLock.WriteLock;

public class ConnectionRegistry {
    private ListenerThread listener = new ListenerThread();
    /**
     * Keys are dealer names and values are ClientConnection; a dealer name maps to only one
     * connection at a time.
     */
    private HashMap clients = new HashMap();
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public ConnectionRegistry() {
    }

    public void register(ClientConnection newSoc) {
        WriteLock wl = lock.writeLock();
        wl.lock();
        try {
            ClientConnection currentSoc;
            currentSoc = (ClientConnection) clients.get(newSoc.getDealerName());
            if (currentSoc != null) {
                // The stored connection's guid must be non-null here. An entry with the same guid
                // is replaced without a kick.
                if (!currentSoc.getClientGuid().equals(newSoc.getClientGuid())) {
                    currentSoc.kickByIp(newSoc.getIpAddress(),
                                        newSoc.getClientGuid());
                    System.out.println("kick client in current!");
                }
            }
            clients.put(newSoc.getDealerName(), newSoc);
        }
        finally {
            wl.unlock();
        }
    }

    /**
     * Removes the entry only when the stored connection has the same guid as the one passed in.
     * Example: if connection A with guid g1 was replaced by B with guid g2, unregister(A) finds B,
     * sees g2 differs from g1, and leaves B in place.
     */
    public void unregister(ClientConnection connection) {
        WriteLock wl = lock.writeLock();
        wl.lock();
        try {
            ClientConnection currentSoc;
            currentSoc = (ClientConnection) clients.get(connection.getDealerName());
            if (currentSoc == null) {
                return;
            }
            if (currentSoc.getClientGuid().equals(connection.getClientGuid())) {
                // close(false) prevents the connection from calling back into unregister.
                currentSoc.close(false);
                clients.remove(connection.getDealerName());
            }
        }
        finally {
            wl.unlock();
        }
    }

    public boolean isConnected(String dealerName) {
        ReadLock rl = lock.readLock();
        rl.lock();
        try {
            return clients.containsKey(dealerName);
        }
        finally {
            rl.unlock();
        }
    }

    public void broadcast(InforFather4QT infoItem) {
        ReadLock rl = lock.readLock();
        rl.lock();
        try {
            Iterator it = clients.values().iterator();
            while (it.hasNext()) {
                ClientConnection currentSoc = (ClientConnection) it.next();
                currentSoc.enqueue(infoItem);
            }
        }
        finally {
            rl.unlock();
        }
    }

    public void sendToClients(Set socLoginIds, InforFather4QT infoItem) {
        ReadLock rl = lock.readLock();
        rl.lock();
        try {
            Iterator it = socLoginIds.iterator();
            while (it.hasNext()) {
                String loginid = (String) it.next();
                ClientConnection currentSoc = (ClientConnection) clients.get(
                    loginid);
                // Dealer names with no current connection are skipped.
                if (currentSoc != null) {
                    currentSoc.enqueue(infoItem);
                }
            }
        }
        finally {
            rl.unlock();
        }
    }

    public void broadcastObject(Object ret) {
        ReadLock rl = lock.readLock();
        rl.lock();
        try {
            Iterator it = clients.values().iterator();
            while (it.hasNext()) {
                ClientConnection currentSoc = (ClientConnection) it.next();
                currentSoc.enqueue(ret);
            }
        }
        finally {
            rl.unlock();
        }
    }

    public void disconnectAll() {
        WriteLock wl = lock.writeLock();
        wl.lock();
        try {
            // copy before clearing, the values view would be emptied too
            Collection values = new ArrayList(clients.values());
            clients.clear();
            Iterator it = values.iterator();
            while (it.hasNext()) {
                ClientConnection currentSoc = (ClientConnection) it.next();
                // close(false) is used because the map is already empty.
                currentSoc.close(false);
            }
        }
        finally {
            wl.unlock();
        }
    }

    public void kickOldConnection(String diff, String ip, String guid) {
        WriteLock wl = lock.writeLock();
        wl.lock();
        try {
            ClientConnection currentSoc =
                (ClientConnection) clients.get(diff);
            if (currentSoc != null) {
                // Only a connection with a different guid is kicked and removed; unlike register,
                // nothing is added.
                if (currentSoc.getClientGuid().equals(guid) == false) {
                    currentSoc.kickByIp(ip, guid);
                    clients.remove(diff);
                    System.out.println("kick client in net!");
                }
            }
        }
        finally {
            wl.unlock();
        }
    }

    public void disconnect(String diff) {
        WriteLock wl = lock.writeLock();
        wl.lock();
        try {
            ClientConnection currentSoc = (ClientConnection) clients.get(diff);
            if (currentSoc != null) {
                // kickBySystem calls the net captain's unregister, and this method does not remove
                // the entry itself.
                currentSoc.kickBySystem();
            }
        }
        finally {
            wl.unlock();
        }
    }

    public String getClientIp(String dealerName) {
        ReadLock rl = lock.readLock();
        rl.lock();
        try {
            ClientConnection currentSoc = (ClientConnection) clients.get(
                dealerName);
            if (currentSoc == null) {
                return null;
            }
            return currentSoc.getIpAddress();
        }
        finally {
            rl.unlock();
        }
    }

    public boolean start() {
        // Returns whatever the listener reports for binding the configured port.
        return listener.listen(CaptainRegistry.getConfigCaptain().getSocketPort());
    }

    /**
     * Connections are closed before the listener is destroyed.
     */
    public void shutdown() {
        disconnectAll();
        listener.destroy();
    }

}
