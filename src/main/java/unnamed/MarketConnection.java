/*
 * Opens a socket to a gateway, checks a fixed handshake reply, and then starts a heartbeat thread
 * and a receive thread that share the connected flag. The heartbeat writes an empty Object[] every
 * three seconds. The receive thread reads batches and passes market depth and market data items to
 * a MarketListener. Any read or write failure calls disconnect, which clears connected so both
 * loops end. An instance does not reopen itself: MarketReconnector discards a dropped one and
 * creates a new one.
 */
package unnamed;

import allone.gateway.comm.ComMarketData;
import allone.gateway.comm.ComMarketDepth;
import allone.gateway.comm.ComTransfersNode;
import allone.gateway.comm.HandshakeData;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.Socket;

public class MarketConnection {
    private String host;
    private int port;
    private Socket socket; // 与网关连接的socket
    private BufferedInputStream input; // 与网关连接的socket输入流
    private BufferedOutputStream output; // 与网关连接的socket输出流
    private boolean connected = false; // 是否已经连通
    private MarketListener listener;

    /**
     * 连接到网关主机服务端口
     */
    public synchronized boolean connect(String host, int port, MarketListener listener) {
        System.out.println("begin init net");
        this.host = host;
        this.port = port;
        this.listener = listener;
        // If already connected, the call returns true without another socket or new threads,
        // though the host, port and listener fields have already been replaced.
        if (connected) {
            return true;
        }
        try {
            // The threads start only once the handshake has set connected. Otherwise, or on an
            // exception, closeStreams releases whatever was opened.
            if (handshake()) {
                // 握手验证成功，则开启心跳线程和消息接收线程
                new Thread(new MarketHeartbeatTask(this, this)).start();
                new Thread(new MarketReceiveTask(this, this)).start();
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
        // This timeout also governs every later read. If no data arrives for 10,000 ms, readObject
        // fails and disconnects.
        socket.setSoTimeout(10000);
        input = new BufferedInputStream(socket.getInputStream());
        output = new BufferedOutputStream(socket.getOutputStream());
        output.write(HandshakeData.request);// 发送第一段消息
        output.flush();
        byte[] b = new byte[HandshakeData.responseTemplate.length];
        // Blocks until exactly responseTemplate.length bytes arrive, then compares each byte with
        // expectedResponse and fails on the first difference.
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
        // The flag is cleared before closing so both loops stop. Close errors are ignored so every
        // resource is still closed.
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
     * A listener exception, or a payload that is not an Object[], is caught here and disconnects.
     * A null from readObject is simply skipped.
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

    void heartbeatLoop() {
        while (connected) {
            try {
                // Sleeping comes first, so the first heartbeat goes out about 3 s after connect.
                // An interrupted sleep is printed and the loop carries on.
                Thread.sleep(3000);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Checked again after the sleep, so no write is attempted on streams closed during the
            // wait.
            if (!connected) {
                return;
            }
            try {
                sendObject(new Object[0]);
            } catch (Exception ex) {
                ex.printStackTrace();
                disconnect();
            }
        }
    }

    /**
     * The heartbeat is the only caller, so a single thread writes to the output. A new object
     * stream wraps each node, and failures disconnect instead of propagating.
     */
    private void sendObject(Object object) {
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

    private Object readObject() {
        try {
            // A new object stream is opened for each read. Non-node objects give null, and node
            // payload bytes are deserialized back into an object.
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

    @SuppressWarnings("unused")
    private void dispatch(Object o) {
        // Only market depth and market data reach the listener; other types are dropped.
        if (o instanceof ComMarketDepth) {
            listener.onMarketDepth((ComMarketDepth) o);
        } else if (o instanceof ComMarketData) {
            listener.onMarketData((ComMarketData) o);
        }
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

}
