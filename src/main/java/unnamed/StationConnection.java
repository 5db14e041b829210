/*
 * A connection is made by one open call, which does the handshake and then starts a daemon reader
 * thread and a heartbeat timer. A caller's request registers a TradeFuture under the request's
 * hash ID before sending; the reader thread runs dispatch, which completes that future or collects
 * a split reply in buffers and completes it after its end part. close cancels the timer, closes
 * the socket and fails every future still waiting. The futures and buffers maps are each locked on
 * their own, and the closed flag tells every thread whether the connection is down.
 */
package unnamed;

import allone.QT.v01.DSTS.comm.DealerPing;
import allone.QT.v01.DSTS.comm.KickBySysNode;
import allone.QT.v01.DSTS.comm.KickOutNode;
import allone.QT.v01.DSTS.comm.OPSplitPart;
import allone.QT.v01.DSTS.comm.ResponseBuffer;
import allone.QT.v01.DSTS.comm.TradeFuture;
import allone.QT.v01.DSTS.comm.TradeListener;
import allone.crypto.AES.AESSecretKey;
import allone.crypto.RSA.RSACipherUtil;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.InforFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ0000;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import javax.crypto.spec.SecretKeySpec;

/**
 * A dealer station's connection to the DSTS (the other end is ClientHandler and ClientConnection):
 * handshake with RSA/AES key exchange, then Messages framed by PacketIO. Replies are matched to
 * their requests by hash ID; a reply the server split into parts (OP_DealerServ0000 and
 * OPSplitPart) is put together again before it is handed over.
 */
public class StationConnection {
    /**
     * Shared by all connections; it only decides whether complete prints a reply that no request
     * waits for.
     */
    public static boolean debugMode = false;

    /** the bytes a station starts with */
    private static final byte[] HANDSHAKE = new byte[] {1, 10, 2, 11, (byte) 205};

    /** the station's GUID, the same for every connection of this process */
    private static final String GUID = UUID.randomUUID().toString();

    private Socket socket;
    private BufferedInputStream input;
    private BufferedOutputStream output;
    private AESSecretKey key;
    private ClientListener listener;
    /**
     * Starts true, so before open a request fails at once and heartbeat sends nothing.
     */
    private boolean closed = true;
    private Timer heartbeatTimer;

    /**
     * Request hash ID to the TradeFuture waiting for its reply; request adds the entry and removes
     * it once its wait ends.
     */
    private HashMap futures = new HashMap();
    /**
     * Hash ID of a split reply's head to the ResponseBuffer collecting its parts, removed when the
     * end part arrives.
     */
    private HashMap buffers = new HashMap();

    /**
     * false when the handshake fails; the socket is then closed.
     */
    public boolean connect(Socket socket, ClientListener listener, HashMap params) {
        try {
            open(socket, listener, params);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // close also tidies up after a handshake that failed partway: it cancels the timer if
            // one was set and closes the socket.
            close();
            return false;
        }
    }

    public void open(Socket socket, ClientListener listener, HashMap params) throws Exception {
        this.socket = socket;
        this.listener = listener;
        input = new BufferedInputStream(socket.getInputStream());
        output = new BufferedOutputStream(socket.getOutputStream());
        closed = false;

        // The order is fixed: the handshake bytes, the RSA public key, reading the AES key, then
        // the GUID; ServerKeyExchange expects this order on the server side.
        output.write(HANDSHAKE);
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        KeyPair pair = gen.generateKeyPair();
        RSAPublicKey pub = (RSAPublicKey) pair.getPublic();
        // The "N;E" text in hex that ServerKeyExchange parses; its 8-digit length counts itself,
        // so a 600-byte text is sent as "00000608".
        byte[] pubText = (pub.getModulus().toString(16) + ";" + pub.getPublicExponent().toString(16)).getBytes("UTF-8");
        output.write(SerialCodec.padInt(pubText.length + 8, 8));
        output.write(pubText);
        output.flush();

        // The reply uses the same framing, so 8 is taken off the length to get the size of the
        // encrypted key.
        int length = Integer.parseInt(new String(SerialCodec.readBytes(input, 8)).trim()) - 8;
        byte[] aesKey = RSACipherUtil.decrypt(SerialCodec.readBytes(input, length), (RSAPrivateKey) pair.getPrivate());
        key = new AESSecretKey(new SecretKeySpec(aesKey, "AES"));

        // The GUID goes out as a plain serialized object, before any PacketIO framing is used.
        ObjectOutputStream oos = new ObjectOutputStream(output);
        oos.writeObject(GUID);
        oos.flush();

        Thread reader = new Thread() {
            public void run() {
                receiveLoop();
            }
        };
        // As a daemon thread, the reader does not keep the process alive.
        reader.setDaemon(true);
        reader.start();

        // the DSTS drops a connection it has read nothing from for 90 s
        final Runnable beat = new HeartbeatTask2(this);
        // The first beat comes after 30 s and then one every 30 s.
        heartbeatTimer = new Timer("StationHeartbeat", true);
        heartbeatTimer.schedule(new TimerTask() {
            public void run() {
                beat.run();
            }
        }, 30000, 30000);
    }

    /**
     * Sends a DealerPing, which the server echoes back.
     */
    public void heartbeat() {
        if (!closed) {
            send(new DealerPing());
        }
    }

    public void send(Object object) {
        Message message = new Message();
        message.setType(1);
        message.setFlag(0);
        message.setBody(object);
        try {
            byte[] bytes = message.toBytes();
            // Serialization happens outside the lock; only the write is serialized on this object,
            // so request threads and the heartbeat timer never interleave their packets.
            synchronized (this) {
                PacketIO.write(bytes, output);
            }
        } catch (Exception e) {
            // A failed write closes the connection, which fails every waiting request.
            e.printStackTrace();
            close();
        }
    }

    /**
     * Waits for the reply (TradeFuture's timeout); a broken connection gives an ERR_NetErr reply.
     */
    public OPFather4QT request(IPFather4QT request, TradeListener listener) {
        TradeFuture future = new TradeFuture(request, 0, listener);
        // The future is registered before the send so that a fast reply on the reader thread finds
        // it.
        synchronized (futures) {
            futures.put(request.get_HashID(), future);
        }
        // On a closed connection the future is failed at once and nothing is sent.
        if (closed) {
            future.onNetError();
        } else {
            send(request);
        }
        OPFather4QT response = future.awaitResponse();
        // Removed whether the reply came, failed or timed out, so a late reply finds no future.
        synchronized (futures) {
            futures.remove(request.get_HashID());
        }
        return response;
    }

    public void close() {
        // Set first, so the read error that closing the socket causes in receiveLoop is neither
        // printed nor handled as a second close.
        closed = true;
        if (heartbeatTimer != null)
            heartbeatTimer.cancel();
        try {
            if (socket != null)
                socket.close();
        } catch (Exception e) {
        }
        // Failing each waiting future releases every thread still blocked in request.
        synchronized (futures) {
            for (Iterator it = futures.values().iterator(); it.hasNext();) {
                ((TradeFuture) it.next()).onNetError();
            }
        }
    }

    private void receiveLoop() {
        while (!closed) {
            Packet packet;
            try {
                packet = PacketIO.read(input, key);
            } catch (Exception e) {
                if (!closed) {
                    e.printStackTrace();
                    close();
                }
                return;
            }
            // Packets that are not Messages are ignored.
            if (packet instanceof Message) {
                dispatch(((Message) packet).getObject());
            }
        }
    }

    private void dispatch(Object obj) {
        // Tested before the OPFather4QT branch, so a split head only opens a buffer and is never
        // completed as a reply.
        if (obj instanceof OP_DealerServ0000 && ((OP_DealerServ0000) obj).isSplit()) {
            OP_DealerServ0000 head = (OP_DealerServ0000) obj;
            synchronized (buffers) {
                // The head's hash ID is the key that each part's getGuid must match below.
                buffers.put(head.get_HashID(), new ResponseBuffer(head.get_HashID(), head.getMaxSplit(), true));
            }
        } else if (obj instanceof OPFather4QT) {
            complete((OPFather4QT) obj);
        } else if (obj instanceof OPSplitPart) {
            OPSplitPart part = (OPSplitPart) obj;
            ResponseBuffer buffer;
            synchronized (buffers) {
                buffer = (ResponseBuffer) buffers.get(part.getGuid());
            }
            // A part whose head never arrived, or whose reply was already assembled, is dropped.
            if (buffer == null) {
                return;
            }
            buffer.putPart(part.getIndex(), part.getBuf(), false);
            if (part.isEndPart()) {
                synchronized (buffers) {
                    buffers.remove(part.getGuid());
                }
                // run is called directly, so the reply is assembled and completed on the reader
                // thread before the next packet is read.
                new ReplyTask(this, buffer).run();
            }
        } else if (obj instanceof InforFather4QT) {
            listener.onInfo((InforFather4QT) obj);
        } else if (obj instanceof KickOutNode) {
            // The connection is down before the listener hears of the kick.
            close();
            listener.onKickedOut((KickOutNode) obj);
        } else if (obj instanceof KickBySysNode) {
            close();
            listener.onKickedBySystem((KickBySysNode) obj);
        } else if (obj != null) {
            listener.onObject(obj);
        }
    }

    /**
     * Hands over the reply whose parts the buffer holds, put together again.
     */
    public void reply(ResponseBuffer buffer) {
        try {
            complete(joinParts(buffer));
        } catch (Exception e) {
            // If the parts cannot be joined or read, the request waiting under the buffer's key is
            // failed instead of being left to time out.
            e.printStackTrace();
            TradeFuture future;
            synchronized (futures) {
                future = (TradeFuture) futures.get(buffer.getKey());
            }
            if (future != null) {
                future.onNetError();
            }
        }
    }

    private void complete(OPFather4QT response) {
        TradeFuture future;
        synchronized (futures) {
            future = (TradeFuture) futures.get(response.get_HashID());
        }
        if (future != null) {
            future.setResponse(response);
        } else if (debugMode) {
            System.out.println("no request waits for " + response.get_ID() + " " + response.get_HashID());
        }
    }

    /**
     * The parts are the gzipped serialized reply, cut into pieces; it is read as a zipped Message
     * body is, through the same class filter.
     */
    private static OPFather4QT joinParts(ResponseBuffer buffer) throws Exception {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        // Parts are numbered from 1 to the part count inclusive and are joined in that order.
        for (int i = 1; i <= buffer.getPartCount(); i++) {
            all.write(buffer.getPart(i));
        }
        Message message = new Message();
        // Zip flag 1 makes readObject unzip the bytes before it deserializes them.
        message.setZipFlag(1);
        message.readObject(all.toByteArray());
        return (OPFather4QT) message.getObject();
    }
}
