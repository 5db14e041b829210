/*
 * Owns the single connection to the station server. connect replaces any earlier connection,
 * sendRequest waits for and logs a response, and send passes an object on without a response. As
 * the connection's ClientListener it receives pushed events: info messages go to
 * InfoHandlerRegistry and are logged, while reconnect, kick and stats callbacks go to the position
 * listener in ListenerRegistry. The connected flag decides whether reconnect and kick events are
 * forwarded.
 */
package unnamed;

import allone.QT.v01.DSTS.comm.KickBySysNode;
import allone.QT.v01.DSTS.comm.KickOutNode;
import allone.QT.v01.DSTS.comm.TradeListener;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.InforFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class NetManager implements ClientListener {

    private static NetManager instance = new NetManager();
    /**
     * This class adds no entries itself; the same map is passed to each new connection.
     */
    private static HashMap params = new HashMap();
    private StationConnection connection;
    /**
     * Set true only after a successful connect, and cleared by connect and disconnect. While it is
     * false, reconnect and kick callbacks are dropped.
     */
    private boolean connected = false;


    private NetManager() {
    }

    public static NetManager getInstance() {
        return instance;
    }

    /**
     * Closes any previous connection first, so only one is open at a time. connected stays false
     * if the new connect returns false or throws.
     */
    public boolean connect(ServerSelector2 selector, ServerEntry server) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        this.connected = false;
        if (this.connection != null) {
            this.connection.close();
            this.connection = null;
        }
        this.connection = new StationConnection();
        if (this.connection.connect(selector.connectTo(server), this, params)) {
            System.out.println("net init finished!");
        } else {
            return false;
        }
        this.connected = true;
        return true;
    }

    /**
     * send a message to server.
     * @param object object to send
     */
    public void send(Object object) {
        if (this.connection != null) {
            this.connection.send(object);
        }
    }

    /**
     * Event handler for information messages pushed by the server.
     */
    @Override
    public void onInfo(InforFather4QT temirinfor) {

        boolean status = InfoHandlerRegistry.getInstance().dispatch(temirinfor);
        // Every info message is dispatched and then logged with its status, except ID
        // TRADESERV2001, which is dispatched but not logged.
        if (!temirinfor.get_ID().equals("TRADESERV2001")) {
            LogFacade.logRecordWithStatus(temirinfor.get_ID(), temirinfor, "[" + status + "]" + temirinfor.get_ID(), status);
        }

    }

    /**
     * notifies the position listener while connected and logged in.
     */
    @Override
    public void onReconnect() {
        if (this.connected) {

            if (DealerSession.getInstance() != null && DealerSession.isLoggedIn()) {
                // Relies on a position listener being registered, since it is called directly.
                ListenerRegistry.getPositionListener().onReconnect();
            }
        }
    }

    @Override
    public void onObject(Object event) {
    }

    /**
     * Sends a request with no trade listener and returns its response.
     */
    public OPFather4QT sendRequest(IPFather4QT request) {
        return sendRequestWith(request, null);
    }

    public OPFather4QT sendRequestWith(IPFather4QT request, TradeListener listener) {
        // connect must have run first, since the connection is used here directly.
        OPFather4QT response = this.connection.request(request, listener);
        if (StationConnection.debugMode) {
            System.out.println("ID:" + request.get_ID() + " || time:" + response.get_tradeUsedTime());
        }
        // Every request is logged together with its response and success flag, whether or not it
        // succeeded.
        LogFacade.logRecordWithStatus(request.get_ID(), request, response, response.isSucceed());
        return response;
    }

    /**
     * Clears the flag before closing, so kick and reconnect callbacks raised during the close are
     * not forwarded. The connection object is kept, and the next connect closes it again before
     * replacing it.
     */
    public void disconnect() {
        this.connected = false;
        if (this.connection != null) {
            this.connection.close();
        }
    }

    @Override
    public void onKickedOut(KickOutNode node) {
        if (this.connected)
            ListenerRegistry.getPositionListener().onKickedOut(node);

    }

    @Override
    public void onKickedBySystem(KickBySysNode node) {
        if (this.connected)
            ListenerRegistry.getPositionListener().onKickedBySystem(node);

    }

    @Override
    public void onStats(long readBytes, long writeBytes, double readRate) {
        // Unlike the kick callbacks, this one allows for a missing listener and catches runtime
        // errors from it, printing them instead of passing them to the caller.
        try {
            if (ListenerRegistry.getPositionListener() != null)
                ListenerRegistry.getPositionListener().onStats(readBytes, writeBytes, readRate);
        } catch (RuntimeException re) {
            re.printStackTrace();
        }
    }

}
