/*
 * Serves one dealer client socket with a reader thread and a writer thread, both started by the
 * constructor. The reader loops in receiveLoop, reading packets with the session key and passing
 * each body to dispatchIncoming, which routes pings, requests and split-part requests. Replies are
 * normally placed on outQueue by enqueue and written by the writer thread in sendLoop. Login
 * replies and kick notices are written at once through sendPacket. Both paths share sendLock, so
 * frames never interleave. The closed flag stops both loops and makes enqueue a no-op. Until a
 * successful DealerServ5001 login, almost any other input closes the connection.
 */
package unnamed;

import allone.QT.v01.DSTS.comm.DealerPing;
import allone.QT.v01.DSTS.comm.IPOP.SplitReq;
import allone.QT.v01.DSTS.comm.IPOP.SplitRsp;
import allone.QT.v01.DSTS.comm.KickBySysNode;
import allone.QT.v01.DSTS.comm.KickOutNode;
import allone.QT.v01.DSTS.comm.OPSplitPart;
import allone.QT.v01.DSTS.comm.ResponseBuffer;
import allone.QT.v01.DSTS.server.CaptainRegistry;
import allone.crypto.AES.AESSecretKey;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ5001;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ0000;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ5001;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.net.Socket;
import java.util.LinkedList;

public class ClientConnection {
    /**
     * Combines creation time, identity hash and a random fraction joined by underscores, so two
     * connections made in the same millisecond still get different ids.
     */
    private String sessionId;
    /**
     * Compared against other connections' guids to tell a reconnect from the same client apart
     * from a second client using the same dealer name.
     */
    private String clientGuid = null;
    private AESSecretKey secretKey;
    private Socket socket;
    private BufferedInputStream input;
    private BufferedOutputStream output;
    /**
     * Set only by handleLogin and cleared by kicks; dispatchIncoming and dispatchRequest use it to
     * decide whether input is acceptable.
     */
    private boolean loggedIn = false;
    private String dealerName;
    private String ipAddress;
    private long lastLoginTime;
    /**
     * Once true, it is never reset; every close path sets it before touching the streams so both
     * loops and enqueue stop.
     */
    private boolean closed = false;
    /**
     * Producers add at the head and sendLoop removes from the tail, so objects go out in the order
     * they were enqueued; the list itself is the monitor for waits and notifies.
     */
    private LinkedList outQueue = new LinkedList();
    /**
     * Serializes whole frame writes between the writer thread and the direct writes in handleLogin
     * and the kick methods.
     */
    private Object sendLock = new Object();

    public ClientConnection(AESSecretKey aeskey, Socket socketItem,
                            BufferedInputStream bisItem, BufferedOutputStream bosItem,
                            String guidValue) {
          sessionId = System.currentTimeMillis() + "_" + hashCode() + "_" +Math.random();
        this.secretKey = aeskey;
        socket = socketItem;
        input = bisItem;
        output = bosItem;
        // socketItem must already be connected, since getInetAddress returns null for an
        // unconnected socket and this line would then throw.
        ipAddress = socket.getInetAddress().getHostAddress();
        clientGuid = guidValue;
        // Threads start last, so both loops see every field already assigned.
        startWorkers();
    }

    public void enqueue(Object outObj) {
        // After close, objects are silently dropped instead of piling up in a queue nobody drains.
        if (closed) {
            return;
        }
        synchronized (outQueue) {
            outQueue.addFirst(outObj);
            // Wakes sendLoop early from its timed wait so the item goes out without waiting up to
            // 5 seconds.
            outQueue.notifyAll();
        }
    }

    private boolean handleLogin(IP_DealerServ5001 serv, OPFather4QT op) {
        // A second login attempt on an already logged-in connection is refused without sending any
        // reply.
        if (loggedIn) {
            return false;
        }
        try {
            if (op.isSucceed()) {
                // The cast happens only for a succeeded reply; if op is some other type, the
                // ClassCastException is caught below and login counts as failed. A result of 0 is
                // the only value that logs in.
                if ( ( (OP_DealerServ5001) op).getResult() == 0) {
                    lastLoginTime = System.currentTimeMillis();
                    dealerName = serv.getDealerName();
                    loggedIn = true;
                }
                else {
                    loggedIn = false;
                }
            }
            Message message = new Message();
            message.setType(1);
            message.setFlag(0);
            message.setBody(op);
            // The reply is written directly rather than queued, so the client sees the login
            // result even when the connection is closed right after a failure.
            sendPacket(message, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            loggedIn = false;
        }
        return loggedIn;
    }

    /**kick the connection because the same dealer logged in from another ip
     *
     * @param toAddress String
     */
    public void kickByIp(String toAddress, String newGuid) {
        if (closed) {
            return;
        }
        // The same client guid means the new login came from this very client, so it is not
        // kicked.
        if (newGuid.equals(getClientGuid())) {
            return;
        }
        loggedIn = false;
        // closed is set and the queue cleared before the notice is written, so the writer thread
        // stops and no pending data follows the kick message onto the wire.
        closed = true;
        synchronized (outQueue) {
            outQueue.clear();
            outQueue.notifyAll();
        }
        KickOutNode kickout = new KickOutNode();
        kickout.setKickerIp(toAddress);

        Message message = new Message();
        message.setType(1);
        message.setFlag(0);
        message.setBody(kickout);
        sendPacket(message, false);
        // This method does not remove the entry from the registry; callers such as
        // ConnectionRegistry.register overwrite or remove it themselves.
        closeStreams();
    }

    /**kick the connection by system force
     *
     */
    public void kickBySystem() {
        if (closed) {
            return;
        }
        loggedIn = false;
        closed = true;
        synchronized (outQueue) {
            outQueue.clear();
            outQueue.notifyAll();
        }
        KickBySysNode node = new KickBySysNode();
        Message message = new Message();
        message.setType(1);
        message.setFlag(0);
        message.setBody(node);
        sendPacket(message, false);
        closeStreams();
        // Unregistering after closed is set makes the registry's close(false) call return at once,
        // while the registry still removes the map entry if the guid matches.
        CaptainRegistry.getNetCaptain().unregister(this);
    }

    public void close(boolean requireUnregister) {
        if (closed) {
            return;
        }
        closed = true;
        // Closing the socket makes a blocked read in readPacket throw; its own close(true) then
        // returns early because closed is already true.
        closeStreams();
        synchronized (outQueue) {
            outQueue.clear();
            outQueue.notifyAll();
        }
        // Pass false when the registry itself is removing this connection, or when it was never
        // registered, as with a rejected login.
        if (requireUnregister) {
            CaptainRegistry.getNetCaptain().unregister(this);
        }
    }

    /**
     * Each stream is closed independently with errors ignored, and each field is nulled, so a
     * second call does nothing.
     */
    public void closeStreams() {
        if (input != null) {
            try {
                input.close();
            }
            catch (Exception ex) {
            }
            input = null;
        }
        if (output != null) {
            try {
                output.close();
            }
            catch (Exception ex1) {
            }
            output = null;
        }
        if (socket != null) {
            try {
                socket.close();
            }
            catch (Exception ex2) {
            }
            socket = null;
        }
    }

    private void startWorkers() {
        ReadLoop sr = new ReadLoop(this);
        WriteLoop sw = new WriteLoop(this);
        Thread r = new Thread(sr);
        Thread w = new Thread(sw);
        r.start();
        w.start();
    }

    private void sendPacket(Packet packet, boolean flagOnly) {
        synchronized (sendLock) {
            try {
                // With flagOnly, an empty frame is written and packet is ignored.
                if (flagOnly) {
                    PacketIO.writeEmpty(output);
                }
                else {
                    byte[] bytes = packet.toBytes();
                    PacketIO.write(bytes, output);
                }

            }
            catch (Exception ex) {
                ex.printStackTrace();
                
                System.out.println("destroy by sendObject:" + dealerName);
                // Any write failure closes the connection and removes it from the registry.
                close(true);
            }
        }
    }

    private Packet readPacket() {
        try {
            // Blocks until a full packet arrives, decrypting with the session key.
            Packet message = PacketIO.read(input, secretKey);
            return message;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("destroy by readObject:" + dealerName);
            close(true);
            // Null tells receiveLoop nothing was read; the loop then exits because close set the
            // closed flag.
            return null;
        }
    }

    private void dispatchIncoming(Object got) {
        if (got instanceof DealerPing) {
            // Pings go to the shared bounded pool, whose caller-runs policy can make this reader
            // thread run the task itself when the pool is saturated.
            TaskExecutor2.getInstance().execute(new PingTask(this,
                (DealerPing) got));
        }
        else if (got instanceof IPFather4QT) {
            IPFather4QT ipop = (IPFather4QT) got;
	     // Each request gets its own new thread, so a slow request does not hold up reading;
	     // replies from concurrent requests may therefore be enqueued in any order.
	     new Thread(new TradeRequestTask (this,  
                                    ipop)).start() ; 
        }
        else if (got instanceof SplitReq) {
            if (isLoggedIn()) {
                // Split-part requests are served inline on the reader thread, and only after
                // login.
                handleSplitRequest( (SplitReq) got);
            }
            else {
                System.out.println("destroy by dealWithInData:" + dealerName);
                close(true);
            }
        }
        else {
            // Anything else, including a null body from a packet that is not a Message, is ignored
            // after login but drops the connection before it.
            if (!isLoggedIn()) {
                System.out.println("destroy by dealWithInData:" + dealerName);
                close(true);
            }
        }
    }

    void receiveLoop() {
        while (!closed) {
            Object got = null;
            Packet ipop = readPacket();
            if (ipop != null) {
                if (ipop instanceof Message) {
                    got = ( (Message) ipop).getObject();
                }
                // got stays null for non-Message packets and falls into dispatchIncoming's last
                // branch.
                dispatchIncoming(got);
            }
        }
    }

    void sendLoop() {
        while (!closed) {
            Message message = null;
            // The Message is built under the queue lock, but the network write happens outside it,
            // so enqueue callers never wait on a slow socket.
            synchronized (outQueue) {
                if (!outQueue.isEmpty()) {
                    message = new Message();
                    Object data = outQueue.removeLast();
                    if (data instanceof SplitRsp) {
                        // SplitRsp replies are framed as type 0 and everything else as type 1.
                        message.setType(0);
                    }
                    else {
                        message.setType(1);
                    }
                    message.setFlag(0);
                    message.setBody(data);
                }
            }
            if (message == null) {
                synchronized (outQueue) {
                    try {
                        // Checking emptiness under the same lock as enqueue prevents missing a
                        // notify; the 5 second timeout makes the loop recheck closed even if no
                        // notify ever comes.
                        if (outQueue.isEmpty()) {
                            outQueue.wait(5000);
                        }
                    }
                    catch (Exception ex2) {
                    }
                }
            }
            else {
                sendPacket(message, false);
            }
        }
    }

    /**dispatch request to trades list and return result to corresponding client
     *
     * @param rawSaxItem IPFather4QT
     */
    void dispatchRequest(IPFather4QT rawSaxItem) {
        // Before login, only a DealerServ5001 request is processed; any other request leaves
        // loginSuccess false and closes the connection with unregister.
        if (!isLoggedIn()) {
            boolean loginSuccess = false;
            if (rawSaxItem.get_ID().equalsIgnoreCase("DealerServ5001")) {
                IP_DealerServ5001 serv = (IP_DealerServ5001) rawSaxItem;
                boolean batchCanceled = CaptainRegistry.getDocCaptain().isValid(serv.
                    getDealerName());
                // When the doc captain's isValid check is true for the dealer name, the connection
                // is closed without unregistering, since it was never registered.
                if (batchCanceled) {
                    close(false);
                    return;
                }
                else {
                    serv.setClientGuid(clientGuid);
                    serv.setIpAddress(getIpAddress());
                    OPFather4QT outObj = CaptainRegistry.getLogCaptain().handleRequest(rawSaxItem,
                        serv.getDealerName(), this.ipAddress);
                    loginSuccess = handleLogin(serv, outObj);
                }
            }
            if (loginSuccess) {
                // Registering may kick an older connection for the same dealer name that has a
                // different guid.
                CaptainRegistry.getNetCaptain().register(this);
            }
            else {
                System.out.println("destroy by runDealWithTrade:" + dealerName);
                close(true);
            }

        }
        else {
            fillDealerInfo(rawSaxItem);
            Object result = null;
            if (rawSaxItem instanceof IPFather4Dealer) {
                IPFather4Dealer idealer = (IPFather4Dealer) rawSaxItem;
                idealer.setDealerName(this.dealerName);
                idealer.setIpAddress(this.ipAddress);
                OPFather4QT outer = CaptainRegistry.getLogCaptain().handleRequest(rawSaxItem,
                    dealerName, this.ipAddress);
                // Replies to requests whose id begins with "DealerServ1" are post-processed by
                // handleDealerResult; all others are sent as returned.
                if (idealer.get_ID().startsWith("DealerServ1")) {
                    result = CaptainRegistry.getLogCaptain()
                        .handleDealerResult(idealer, outer);
                }
                else {
                    result = outer;
                }
            }
            else {
                OPFather4QT outer = CaptainRegistry.getLogCaptain().handleRequest(rawSaxItem,
                    dealerName, this.ipAddress);
                result = outer;
            }
            // The header reply is queued before its parts, and the FIFO queue keeps that order on
            // the wire.
            enqueue(result);
            // 数据分包推送
            if (result instanceof OP_DealerServ0000) {
                OP_DealerServ0000 serv = (OP_DealerServ0000) result;
                int maxSplit = serv.getMaxSplit();
                ResponseBuffer cp = CaptainRegistry.getDocCaptain().get(serv.
                    get_HashID());
                if (cp != null) {
                    // Parts are numbered from 1. For maxSplit 3, parts 1, 2 and 3 are queued and
                    // only part 3 is flagged as the end part. With maxSplit 0 or less, no parts
                    // are sent, and no parts are sent if the buffer is missing.
                    for (int i = 1; i <= maxSplit; i++) {
                        OPSplitPart part = new OPSplitPart();
                        part.setGuid(cp.getKey());
                        part.setIndex(i);
                        byte[] bytes = cp.getPart(i);
                        part.setBuf(bytes);
                        if (i == maxSplit) {
                            part.setEndPart(true);
                        }
                        enqueue(part);
                    }
                }
            }

        }
    }

    /**
     * Answers one part of a buffered response by guid and index. The reply reports failure when
     * the buffer is missing or has no such part, and it travels through the queue as a type 0
     * frame.
     */
    void handleSplitRequest(SplitReq spreq) {
        SplitRsp spres = new SplitRsp(spreq);
        ResponseBuffer cp = CaptainRegistry.getDocCaptain().get(spreq.getGuid());
        if (cp != null) {
            byte[] bytes = cp.getPart(spreq.getIndex());
            if (bytes != null) {
                spres.setBuffer(bytes);
                spres.setSucceed(true);
            }
            else {
                spres.setSucceed(false);
            }
        }
        else {
            spres.setSucceed(false);
        }
        enqueue(spres);
    }

    private void fillDealerInfo(IPFather4QT incoming) {
        if (incoming instanceof IPFather4Dealer) {
            IPFather4Dealer fordealer = (IPFather4Dealer) incoming;
            // The dealer name is filled in only after login, while the IP address is always set.
            if (isLoggedIn()) {
                fordealer.setDealerName(getDealerName());
            }
            fordealer.setIpAddress(getIpAddress());
        }
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getClientGuid() {
        return clientGuid;
    }

    public void handlePing(DealerPing got) {
        // When queryDelay with argument 10000 returns -1, the ping is not answered; otherwise the
        // same ping object is echoed back through the queue.
        long result = CaptainRegistry.getCadtsCaptain().queryDelay(1000*10);
        if (result == -1) {
            return;
        }
        enqueue(got);
    }
}
