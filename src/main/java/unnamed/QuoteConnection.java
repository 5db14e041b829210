/*
 * Server-side handler for one accepted quote socket. start runs initialize on a new thread, which
 * sets socket options, opens buffered streams and checks the handshake; only after it passes does
 * the handler register with QuoteServer and start a read thread and a write thread. Outgoing
 * objects go through the outbox: enqueue appends and wakes the writer, which sends the whole
 * backlog as one Object[] wrapped in a ComTransfersNode, or an empty array after 3000 ms of
 * silence. A failed read or write calls close, which flips closed, unregisters and closes the
 * streams, ending both loops.
 */
package unnamed;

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
 * 市場連接
 *
 */
public class QuoteConnection {
    private Socket socket;
    private String address;
    private int port;
    private BufferedInputStream input;
    private BufferedOutputStream output;
    private QuoteServer server;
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

    public QuoteConnection(Socket socket, QuoteServer server) {
        this.socket = socket;
        this.server = server;
    }

    public void start() {
        Thread t = new Thread(new ConnectionStartTask(this, this));
        t.start();
    }

    /**
     * Synchronized and guarded by closed, so failures on both the read and write threads
     * unregister and close streams once.
     */
    public synchronized void close() {
        if (!closed) {
            closed = true;
            unregister();
            closeStreams();
        }
    }

    /**
     * On handshake failure or an exception the streams close without close(), so no registration
     * exists to undo.
     */
    void initialize() {
        try {
            setSocketOptions();
            openStreams();
            if (handshake()) {
                // Registration comes before the threads start; objects broadcast in between wait
                // in the outbox until the writer runs.
                register();
                Thread inputThread = new Thread(new ConnectionReadTask(this, this));
                inputThread.start();
                Thread outputThread = new Thread(new ConnectionWriteTask(this, this));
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
     * Keeps reading frames until closed; readObject closes the connection on any failure,
     * including a read exceeding the 10000 ms socket timeout.
     */
    void readLoop() {
        while (!closed) {
            Object received = null;
            try {
                received = readObject();
                
            } catch (Exception e) {
                e.printStackTrace();
                close();
            }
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
                        // Emptiness is re-checked under the lock, so an enqueue landing between
                        // the two synchronized blocks is not slept through.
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
     * A fresh ObjectOutputStream per frame writes its own stream header before the
     * ComTransfersNode; errors close the connection instead of propagating.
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
            close();
        }
    }

    /**
     * Opens a stream per frame through ComTransfersNode.openStream and unwraps its payload bytes;
     * any other top-level object yields null.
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
            close();
            return null;
        }
    }

    /**
     * Disables Nagle so small frames leave at once and bounds each blocking read at 10000 ms;
     * failures here are only logged.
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
     * Reads into a buffer sized like Handshake.REQUEST and requires a byte-for-byte match before
     * writing Handshake.REPLY; end of stream fails it.
     */
    private boolean handshake() throws IOException {
        byte[] in = new byte[Handshake.REQUEST.length];
        // 交易认证
        if (input.read(in) < 0) {
            return false;
        } else {
            for (int i = 0; i < in.length; i++) {
                if (in[i] != Handshake.REQUEST[i])
                    return false;
            }
            // 报文认证
            output.write(Handshake.REPLY);
            return true;
        }
    }

    private void register() {
        server.addHandler(this);
    }

    private void unregister() {
        server.removeHandler(this);
    }

    /**
     * Callable from any thread; notifyAll wakes a writer parked in outbox.wait.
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
}
