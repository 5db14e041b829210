/*
 * Server-side handler for one accepted trade socket, delivering client requests to a
 * TradeEventHandler. start and initialize set socket options, open buffered streams and check the
 * handshake; on success the connection registers with TradeServer under its sessionId and starts
 * two more threads. Reads expect each frame to be an Object[] whose elements dispatch routes by
 * type; writes drain the outbox into one Object[] wrapped in a ComTransfersNode, or send an empty
 * array after 3000 ms idle. Any read or write failure calls close, which unregisters and closes
 * streams.
 */
package unnamed;

import allone.gateway.comm.ComCancelOrder;
import allone.gateway.comm.ComNewOrder;
import allone.gateway.comm.ComOrderRegist;
import allone.gateway.comm.ComPortRequest;
import allone.gateway.comm.ComQuoteRequest;
import allone.gateway.comm.ComTransfersNode;
import allone.gateway.comm.Handshake;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.LinkedList;

/**
 * 交易連接
 *
 */
public class TradeConnection {
    private Socket socket;
    private String address;
    private int port;
    private BufferedInputStream input;
    private BufferedOutputStream output;
    /**
     * Built from the current time, this object's hash code and a random number, e.g. 123_456_0.5;
     * it keys this connection in TradeServer's session map.
     */
    private String sessionId;
    private TradeServer server;
    /**
     * Flipped once by close; both loop threads poll it to decide when to stop.
     */
    private boolean closed = false;
    /**
     * Pending outgoing objects; also the monitor for enqueue's notifyAll and writeLoop's wait.
     */
    private LinkedList outbox = new LinkedList();
    /**
     * Time of the last write; writeLoop sends an empty array once more than 3000 ms pass without
     * one.
     */
    private long lastActivity = System.currentTimeMillis();
    private TradeEventHandler listener;

    public TradeConnection(Socket socket, TradeServer server,
            TradeEventHandler listener) {
        this.socket = socket;
        this.server = server;
        this.listener = listener;

        sessionId = System.currentTimeMillis() + "_" + this.hashCode() + "_"
				+ Math.random();
    }

    public void start() {
        Thread t = new Thread(new RunC(this, this));
        t.start();
    }

    /**
     * Synchronized and guarded by closed, so concurrent failures unregister and close streams
     * once.
     */
    public synchronized void close() {
        if (!closed) {
            closed = true;
            unregister();
            closeStreams();
        }
    }

    /**
     * Registration precedes the extra threads, so a sendTo arriving in between waits in the
     * outbox; on failure the streams close without registration.
     */
    void initialize() {
        try {
            setSocketOptions();
            openStreams();
            if (handshake()) {
                register();
                Thread inputThread = new Thread(new RunD(this, this));
                inputThread.start();
                Thread outputThread = new Thread(new RunE(this, this));
                outputThread.start();
            } else {
                closeStreams();
            }
        } catch (Exception e) {
            e.printStackTrace();
            closeStreams();
        }
    }

    /**
     * Null elements are logged and skipped, others dispatched in order; a frame that is not an
     * Object[] makes the cast throw, which closes the connection.
     */
    void readLoop() {
        while (!closed) {
            Object received = null;
            try {
                received = readObject();
                if (received != null) {
                	Object[] nova = (Object[]) received;
                	for (Object o : nova) {
                		if(o==null) {
                			System.out.println("# error #: read null!");
                		} else {
                			dispatch(o);
                		}
                	}
                }
            } catch (Exception e) {
                e.printStackTrace();
                close();
            }
        }
    }

    /**
     * Order, port and registration requests carry sessionId, the key sendTo accepts to address
     * this connection; objects of any other type are dropped silently.
     */
    private void dispatch(Object obj) {
        if (obj instanceof ComNewOrder) {
            ComNewOrder no = (ComNewOrder) obj;
            listener.onNewOrder(no, sessionId);
        } else if (obj instanceof ComCancelOrder) {
            ComCancelOrder co = (ComCancelOrder) obj;
            listener.onCancelOrder(co);
        } else if (obj instanceof ComPortRequest) {
            listener.onPortRequest(sessionId);
        } else if (obj instanceof ComQuoteRequest) {
            ComQuoteRequest qr = (ComQuoteRequest) obj;
            listener.onQuoteRequest(qr);
        } else if (obj instanceof ComOrderRegist) {
            ComOrderRegist op = (ComOrderRegist) obj;
            listener.onOrderRegist(op, sessionId);
        }
    }

    /**
     * Each pass drains the whole outbox into one array, sends an empty array after 3000 ms idle,
     * or waits up to 3000 ms for enqueue.
     */
    void writeLoop() {
        while (!closed) {
            Object[] pending = null;
            synchronized (outbox) {
                if (!outbox.isEmpty()) {
                	// Copying and clearing under the lock lets enqueue proceed while the socket
                	// write happens outside it.
                	pending = outbox.toArray(new Object[0]);
                    outbox.clear();
                } else if ((System.currentTimeMillis() - lastActivity) > 3000L) {
                    pending = new Object[0];
                }
            }
            if (pending != null) {
                try {
                	writeObject(pending);
                    lastActivity = System.currentTimeMillis();
                } catch (Exception e) {
                    e.printStackTrace();
                    close();
                }
            } else {
            	synchronized(outbox) {
            		try {
                        // Re-checked under the lock, so an enqueue landing between the two
                        // synchronized blocks is not slept through.
                        if (outbox.isEmpty()) {
                            outbox.wait(3000L);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * A fresh ObjectOutputStream per frame writes its own stream header; errors log the session id
     * and close instead of propagating.
     */
    private void writeObject(Object obj) {
        try {
            ComTransfersNode ctn = new ComTransfersNode();
            ctn.setObj(ComTransfersNode.ObjectToBytes(obj));
            ObjectOutputStream oos = new ObjectOutputStream(output);
            oos.writeObject(ctn);
            oos.flush();
            lastActivity = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("destroy by sendObject:" + this.sessionId);
            close();
        }
    }

    /**
     * Opens a stream per frame via ComTransfersNode.openStream and unwraps the payload bytes; any
     * other top-level object yields null.
     */
    private Object readObject() {
        try {
            ObjectInputStream ois = ComTransfersNode.openStream(input);
            Object received = ois.readObject();
            if (received instanceof ComTransfersNode) {
                ComTransfersNode ctn = (ComTransfersNode) received;
                received = ComTransfersNode.BytesToObject((byte[]) ctn.getObj());
                return received;
            } else
                return null;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("destroy by readObject:" + this.sessionId);
            close();
            return null;
        }
    }

    /**
     * Disables Nagle so small frames leave at once and bounds each blocking read at 10000 ms;
     * failures are only logged.
     */
    private void setSocketOptions() {
        try {
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openStreams() throws IOException {
        input = new BufferedInputStream(socket.getInputStream());
        output = new BufferedOutputStream(socket.getOutputStream());
    }

    /**
     * Each resource is closed and nulled on its own, so a second call finds nothing left to close.
     */
    private void closeStreams() {
        if (input != null) {
            try {
                input.close();
            } catch (Exception e1) {
            }
            input = null;
        }
        if (output != null) {
            try {
                output.close();
            } catch (Exception e2) {
            }
            output = null;
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception e3) {
            }
            socket = null;
        }
    }

    /**
     * Reads into a buffer sized like Handshake.REQUEST and needs a byte-for-byte match before
     * writing Handshake.REPLY; end of stream fails it.
     */
    private boolean handshake() throws IOException {
        byte[] in = new byte[Handshake.REQUEST.length];
        // 交易認證
        if (input.read(in) < 0) {
            return false;
        } else {
            for (int i = 0; i < in.length; i++) {
                if (in[i] != Handshake.REQUEST[i])
                    return false;
            }
            // 報文認證
            output.write(Handshake.REPLY);
            return true;
        }
    }

    private void register() {
        server.addSession(this);
    }

    private void unregister() {
        server.removeSession(this);
    }

    /**
     * Callable from any thread, such as TradeServer.sendTo; notifyAll wakes a writer parked in
     * outbox.wait.
     */
    public void enqueue(Object obj) {
        synchronized (outbox) {
            outbox.addLast(obj);
            try {
                outbox.notifyAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public String getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    public String getSessionId() {
        return sessionId;
    }

}
