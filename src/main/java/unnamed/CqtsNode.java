/*
 * Client connection to one upstream quote server, identified by host, port, user name and code.
 * connect opens a MINA socket and then logs in through a blocking request/response exchange. In
 * that exchange, sendRequest registers a PendingRequest under the request's hash ID, and
 * dispatchReceived, running on the IO thread, completes it when a reply with the same ID arrives.
 * Pushed quote arrays and gateway information are forwarded to the ConnectionManager. destroy runs
 * its teardown once per connect: it closes the socket, notifies the manager and fails every
 * request still waiting.
 */
package unnamed;

import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSIPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSOPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.IP_CQTS1001;
import allone.quote.terminal.v01.CQTS.comm.ipop.OP_CQTS1001;
import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;

import java.net.InetSocketAddress;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import jedi.v7.quote.common.QuoteData;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

public class CqtsNode {
    /**
     * Return codes of connect: positive on success, and a distinct negative value for whichever
     * step failed.
     */
    public static final int SUCCESS = 1;

    public static final int ERR_CONNECT = -1;

    public static final int ERR_LOGIN = -2;

    private ConnectionManager manager;

    private String userName;

    private String code;

    private String host;

    private int port;

    /**
     * These connection objects are rebuilt by openConnection on every connect and released by
     * closeConnection.
     */
    private NioSocketConnector connector;

    private ConnectFuture connectFuture = null;

    private ClientIoHandler handler = null;

    private IoSession session = null;

    /**
     * Cleared by connect and set once by destroy, so a node can be destroyed again after it
     * reconnects.
     */
    private boolean destroyed = false;

    private boolean loggedIn = false;

    /**
     * Random for each instance, so two nodes with identical host and credentials still get
     * different IDs.
     */
    private String nodeId;

    /**
     * Maps each request hash ID to the PendingRequest waiting for its reply. Access is guarded by
     * the map's own monitor, because entries are added by senders and looked up from the IO
     * thread.
     */
    private HashMap pendingRequests = new HashMap();

    public CqtsNode(String userName, String code, String host, int port, ConnectionManager manager) {
        this.manager = manager;
        this.userName = userName;
        this.code = code;
        this.host = host;
        this.port = port;
        this.nodeId = UUID.randomUUID().toString();
    }

    public String getUserName() {
        return this.userName;
    }

    public String getCode() {
        return this.code;
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }

    /**
     * Each failure path closes the half-open connection before returning, so the next connect
     * starts from nothing. loggedIn is set only after login succeeds, which keeps isConnected
     * false during the login exchange itself.
     */
    public int connect() {
        this.destroyed = false;
        if (!openConnection()) {
            closeConnection();
            return ERR_CONNECT;
        } 
        if (!login()) {
            closeConnection();
            return ERR_LOGIN;
        } 
        this.loggedIn = true;
        return SUCCESS;
    }

    public boolean isDestroyed() {
        return this.destroyed;
    }

    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The check-and-set is synchronized so that concurrent triggers (exception, close, idle)
        // run the teardown once. Only the call that wins reaches the timing print.
        synchronized (this) {
            if (this.destroyed)
                return; 
            this.destroyed = true;
        } 
        // The socket is closed first so no more replies come in. Then the manager is told, and
        // finally waiters are released with NetError instead of sitting out their timeouts.
        closeConnection();
        this.manager.handleSessionLost(this);
        failPendingRequests();
        long endTime = System.currentTimeMillis();
        System.out.println("CQTS Node Destroy COST TIME:" + (endTime - startTime) + "::" + new Date(startTime));
    }

    public boolean isConnected() {
        if (this.destroyed)
            return false; 
        if (!this.loggedIn)
            return false; 
        if (this.session == null)
            return false; 
        return this.session.isConnected();
    }

    /**
     * Blocks the caller until the matching reply arrives, timeout milliseconds pass, or the node
     * is destroyed; a timeout of zero or less waits without limit. The entry is registered before
     * sending, so even a very fast reply finds it. If the send itself fails, the method returns a
     * failed response coded Unknow rather than throwing.
     */
    public CQTSOPFather sendRequest(CQTSIPFather request, long timeout) {
        PendingRequest pendingRequest = new PendingRequest();
        synchronized (this.pendingRequests) {
            this.pendingRequests.put(request.get_HashID(), pendingRequest);
        } 
        try {
            try {
                SerializationUtil.sendToSession(this.session, request);
            } catch (Exception e) {
                e.printStackTrace();
                CQTSOPFather cQTSOPFather = new CQTSOPFather(request);
                cQTSOPFather.setSucceed(false);
                cQTSOPFather.setErrCode("Unknow");
                cQTSOPFather.setErrMessage(e.toString());
                return cQTSOPFather;
            } 
            return pendingRequest.waitForResponse(request, timeout);
        } finally {
            synchronized (this.pendingRequests) {
                if (this.pendingRequests.containsKey(request.get_HashID()))
                    this.pendingRequests.remove(request.get_HashID());
            } 
        } 
    }

    private void failPendingRequests() {
        PendingRequest[] requests;
        synchronized (this.pendingRequests) {
            // Entries are copied under the lock and failed outside it, so the map monitor is not
            // held while each waiter is woken. The waiting sendRequest calls then remove their own
            // entries.
            requests = (PendingRequest[]) this.pendingRequests.values().toArray(new PendingRequest[0]);
        }
        for (PendingRequest request : requests)
            request.fail("NetError"); 
    }

    private boolean openConnection() {
        try {
            this.connector = new NioSocketConnector();
            // With a 10-second reader idle time, ClientIoHandler destroys the node when the server
            // goes quiet.
            this.connector.getSessionConfig().setIdleTime(IdleStatus.READER_IDLE, 10);
            this.connector.setConnectTimeoutMillis(5000L);
            this.connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(new CqtsCodecFactory()));
            this.handler = new ClientIoHandler(this);
            this.connector.setHandler(this.handler);
            this.connectFuture = this.connector.connect(new InetSocketAddress(this.host, this.port));
            // This waits up to the 5000 ms connect timeout. A failed attempt ends in false, either
            // through the session check below or through the catch.
            this.connectFuture.awaitUninterruptibly();
            this.session = this.connectFuture.getSession();
            System.out.println("Init Net:" + ((this.session == null) ? false : this.session.isConnected()));
            return (this.session == null) ? false : this.session.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            closeConnection();
            return false;
        } 
    }

    /**
     * Each resource is released on its own, with errors swallowed, and the field is set to null,
     * so the method can safely run again. It also clears loggedIn, so isConnected turns false at
     * once.
     */
    private void closeConnection() {
        this.loggedIn = false;
        if (this.connectFuture != null) {
            try {
                this.connectFuture.cancel();
            } catch (Exception exception) {}
            this.connectFuture = null;
        } 
        if (this.connector != null) {
            try {
                this.connector.dispose();
            } catch (Exception exception) {}
            this.connector = null;
        } 
        if (this.session != null) {
            try {
                this.session.close(true);
            } catch (Exception exception) {}
            this.session = null;
        } 
    }

    /**
     * Login counts as successful only when the reply is an OP_CQTS1001 with its succeed flag set.
     * A timeout after 15000 ms, or a failure response of the base type, counts as rejected.
     */
    private boolean login() {
        IP_CQTS1001 request = new IP_CQTS1001();
        request.setCode(this.code);
        request.setUserName(this.userName);
        CQTSOPFather resp = sendRequest(request, 15000L);
        if (resp instanceof OP_CQTS1001) {
            OP_CQTS1001 login = (OP_CQTS1001)resp;
            return login.isSucceed();
        } 
        return false;
    }

    /**
     * A reply with no pending entry is dropped. Each QuoteData in an array is forwarded to the
     * manager one at a time, and any other message type is ignored.
     */
    public void dispatchReceived(IoSession source, Object message) {
        if (message instanceof CQTSOPFather) {
            CQTSOPFather father = (CQTSOPFather)message;
            PendingRequest target = null;
            synchronized (this.pendingRequests) {
                target = (PendingRequest)this.pendingRequests.get(father.get_HashID());
            } 
            if (target != null) {
                target.complete(father);
            } 
        } else if (message instanceof QuoteData[]) {
            QuoteData[] quotes = (QuoteData[])message;
            for (QuoteData data : quotes)
                this.manager.dispatchQuote(data); 
        } else if (message instanceof QuoteGateWayInforFather) {
            QuoteGateWayInforFather infor = (QuoteGateWayInforFather)message;
            this.manager.dispatchGatewayInfo(infor);
        } 
    }

    /**
     * Fire-and-forget send on the connected session; errors are printed, not reported to the
     * caller.
     */
    public void sendMessage(Object message) {
        try {
            SerializationUtil.sendToSession(this.connectFuture.getSession(), message);
        } catch (Exception e) {
            e.printStackTrace();
        } 
    }

    public String getNodeId() {
        return this.nodeId;
    }
}
