/*
 * Keeps one socket connection to a gateway, confirms it with a fixed handshake, and then runs two
 * threads. One thread drains a queue of outgoing objects and writes them as a single batch. The
 * other reads incoming batches and passes each element to a TradeListener according to its type.
 * Both loops poll the connected flag, and any I/O failure calls disconnect, which clears the flag
 * and closes the streams so both loops end. send may be called from any thread; it only appends to
 * the queue and wakes the sender. After more than three seconds with nothing written, an empty
 * batch goes out as a keep-alive.
 */
package unnamed;

import allone.gateway.comm.ComMarketData;
import allone.gateway.comm.ComMarketDepth;
import allone.gateway.comm.ComOrderResult;
import allone.gateway.comm.ComPortfolio;
import allone.gateway.comm.ComTransfersNode;
import allone.gateway.comm.HandshakeData;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.LinkedList;

public class BufferedMarketConnection {
    private String host;
    private int port;
    private Socket socket; // 与网关连接的socket
    private BufferedInputStream input; // 与网关连接的socket输入流
    private BufferedOutputStream output; // 与网关连接的socket输出流
    private boolean connected = false; // 是否已经连通
    private TradeListener listener;

    /**
     * Guarded by its own monitor, this list is both the buffer of pending objects and the object
     * the send loop waits on.
     */
    private LinkedList sendQueue = new LinkedList();
    /**
     * Holds the time of the last write and is used only by sendLoop to decide when an empty
     * keep-alive batch is due.
     */
    private long lastSendTime = System.currentTimeMillis();

    /**
     * 连接到网关主机服务端口
     */
    public synchronized boolean connect(String host, int port, TradeListener listener) {
        System.out.println("begin init net");
        this.host = host;
        this.port = port;
        this.listener = listener;
        // A second call while already connected returns true without opening another socket or
        // starting more threads. The fields above have still been overwritten by then.
        if (connected) {
            return true;
        }
        try {
            // The threads start only after the handshake has set connected, so both loops begin
            // running at once. On a failed handshake or an exception, closeStreams releases the
            // partly opened socket.
            if (handshake()) {
                // 握手验证成功，则开启发送线程和消息接收线程
                new Thread(new BufferedSendTask(this, this)).start();
                new Thread(new BufferedReceiveTask(this, this)).start();
                return true;
            } else {
                closeStreams();
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            closeStreams();
            System.out.println("net err");
            return false;
        }
    }

    /**
     * 断开与网关的连接
     */
    public synchronized void disconnect() {
        if (connected) {
            closeStreams();
        }
    }

    /**
     * 握手验证：传输验证参数,并检验是否能取到正确结果
     */
    private boolean handshake() throws IOException {
        System.out.println("init socket:" + host + ":" + port);
        socket = new Socket(host, port);
        socket.setTcpNoDelay(true);
        // The 10,000 ms read timeout stays in force after the handshake. A read during the
        // handshake, or later in readObject, that waits longer than that throws, and the
        // readObject failure leads to a disconnect.
        socket.setSoTimeout(10000);
        input = new BufferedInputStream(socket.getInputStream());
        output = new BufferedOutputStream(socket.getOutputStream());
        output.write(HandshakeData.request);// 发送第一段消息
        output.flush();
        byte[] b = new byte[HandshakeData.responseTemplate.length];
        // readFully blocks until exactly responseTemplate.length bytes arrive, or throws on
        // timeout or end of stream. The bytes are then compared one by one with expectedResponse,
        // and the first mismatch fails the handshake.
        new DataInputStream(input).readFully(b);// 取第二段消息（标准验证结果）
        for (int i = 0; i < b.length; i++) {
            if (b[i] != HandshakeData.expectedResponse[i]) {
                System.out.println("result err");
                return false;
            }
        }
        connected = true;
        return true;
    }

    /**
     * 关闭网络连接
     */
    private void closeStreams() {
        // The flag is cleared first so the loops stop at their next check. Each close failure is
        // ignored so the remaining resources still get closed, and the fields are nulled
        // afterwards.
        connected = false;
        if (input != null) {
            try {
                input.close();
            } catch (Exception ex) {

            }
            input = null;
        }
        if (output != null) {
            try {
                output.close();
            } catch (Exception ex) {

            }
            output = null;
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception ex) {

            }
            socket = null;
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * The connection state is not checked, so objects queued while disconnected are written only
     * if the send loop is running.
     */
    public void send(Object object) {
        if (object == null) {
            System.out.println("# error #:send null!");
            return;
        }
        synchronized (sendQueue) {
            sendQueue.addLast(object);
            try {
                // Wakes the send loop if it is blocked in wait(3000), so a queued object is
                // written without waiting out the timeout.
                sendQueue.notifyAll();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Each payload must be an Object[] batch whose elements are dispatched in order. A null
     * result, from a non-node object or a read failure, is skipped. A non-array payload, or an
     * exception thrown by the listener, is caught here and disconnects.
     */
    void receiveLoop() {
        while (connected) {
            try {
                Object received = readObject();
                if (received != null) {
                    Object[] objects = (Object[]) received;
                    for (Object o : objects) {
                        dispatch(o);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                disconnect();
            }
        }
    }

    /**
     * Under the lock, the whole queue is copied and cleared, so objects leave in send order within
     * one array. If the queue is empty and more than 3000 ms have passed, an empty array is sent
     * instead; for example, with the last write at t=0 and nothing queued at t=3001, an empty
     * batch goes out.
     */
    void sendLoop() {
        while (connected) {
            Object[] send = null;
            synchronized (sendQueue) {
                if (!sendQueue.isEmpty()) {
                    send = sendQueue.toArray(new Object[0]);
                    sendQueue.clear();
                } else if (System.currentTimeMillis() - lastSendTime > 3000) {
                    send = new Object[0];
                }
            }
            if (send != null) {
                try {
                    // The write happens outside the lock, so callers of send do not block on
                    // network I/O.
                    writeNode(send);
                    lastSendTime = System.currentTimeMillis();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    disconnect();
                }
            } else {
                synchronized (sendQueue) {
                    try {
                        // Emptiness is checked again inside the lock. An object queued between the
                        // two synchronized blocks is then sent at once instead of waiting out the
                        // 3000 ms.
                        if (sendQueue.isEmpty()) {
                            sendQueue.wait(3000);
                        }
                    } catch (Exception ex2) {
                    }
                }
            }
        }
    }

    /**
     * Each write serializes the object to bytes and wraps them in a ComTransfersNode. It writes
     * the node through a new ObjectOutputStream over the shared buffered output, then flushes so
     * the batch leaves immediately. Failures disconnect instead of propagating.
     */
    private void writeNode(Object object) {
        try {
            ComTransfersNode ctn = new ComTransfersNode();
            ctn.setObj(ComTransfersNode.ObjectToBytes(object));
            ObjectOutputStream oos = new ObjectOutputStream(output);
            oos.writeObject(ctn);
            oos.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("destroy by sendObject:");
            disconnect();
        }
    }

    /**
     * A new object stream is opened over the input for every read, matching the new stream per
     * write. Anything other than a ComTransfersNode yields null, and otherwise the node's byte
     * payload is deserialized.
     */
    private Object readObject() {
        try {
            Object o = ComTransfersNode.openStream(input).readObject();
            if (!(o instanceof ComTransfersNode)) {
                return null;
            }
            ComTransfersNode ctn = (ComTransfersNode) o;
            return ComTransfersNode.BytesToObject((byte[]) ctn.getObj());
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("destroy by readObject:");
            disconnect();
            return null;
        }
    }

    /**
     * Objects of any other type are dropped without notice.
     */
    @SuppressWarnings("unused")
    private void dispatch(Object o) {
        if (o instanceof ComPortfolio) {
            listener.onPortfolio((ComPortfolio) o);
        } else if (o instanceof ComPortfolio[]) {
            listener.onPortfolios((ComPortfolio[]) o);
        } else if (o instanceof ComOrderResult) {
            listener.onOrderResult((ComOrderResult) o);
        } else if (o instanceof ComMarketDepth) {
            listener.onMarketDepth((ComMarketDepth) o);
        } else if (o instanceof ComMarketData) {
            listener.onMarketData((ComMarketData) o);
        }
    }

    /**
     * After a repeated connect call, this reports the last host passed in.
     */
    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

}
