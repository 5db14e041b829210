/*
 * Client side that keeps a BufferedMarketConnection alive: start spawns a thread running
 * connectLoop, which connects, checks health every 500 ms and retries 3000 ms after a failed
 * connect, until stop. Subscribed instruments are remembered by key, so each new session resends
 * one quote request covering all of them and then calls listener.onReset. Send methods drop their
 * message silently while no session is connected. The session field is written by the loop thread
 * and by stop, and read by the send methods.
 */
package unnamed;

import allone.gateway.comm.ComCancelOrder;
import allone.gateway.comm.ComNewOrder;
import allone.gateway.comm.ComOrderRegist;
import allone.gateway.comm.ComPortRequest;
import allone.gateway.comm.ComQuoteRequest;
import allone.gateway.comm.struct.ComInstInfo;

import java.util.HashMap;

/**
 * 客戶端報價自動連接
 */
public class QuoteClient {
    private BufferedMarketConnection session;
    private String host;
    private int port;
    /**
     * Set by stop; connectLoop checks it once per pass, so the loop ends after at most one sleep
     * interval.
     */
    private boolean stopped;
    /**
     * Instrument key to ComInstInfo; a later subscription for the same key replaces the earlier
     * entry.
     */
    private HashMap instruments = new HashMap();
    private TradeListener listener;

    public synchronized void start(String host, int port, TradeListener listener) {
        this.host = host;
        this.port = port;
        this.listener = listener;
        Thread t = new Thread(new ConnectionRunnable(this, this));
        t.start();
    }

    public boolean isConnected() {
        if (session == null)
            return false;
        else
            return session.isConnected();
    }

    /**
     * Returns 0 without a session, otherwise whatever session.getPort reports.
     */
    public int getPendingCount()
    {
        if (session == null)
            return 0;
        else
            return session.getPort();
    }

    /**
     * The flag is raised before the session is dropped, so connectLoop leaves the loop instead of
     * opening a new session.
     */
    public synchronized void stop() {
        stopped = true;
        if (session != null) {
            session.disconnect();
            session = null;
        }
    }

    public void sendOrders(ComNewOrder[] orders) {
        if (isConnected()) {
        	ComOrderRegist registration = new ComOrderRegist();
        	registration.setOrderVec(orders);
            session.send(registration);
        }
    }

    public void sendOrder(ComNewOrder no)
    {
        if (isConnected())
            session.send(no);
    }
    
    public void cancelOrder(ComCancelOrder co)
    {
        if (isConnected())
            session.send(co);
    }

    public void requestPort()
    {
        ComPortRequest pr = new ComPortRequest();
        if (isConnected())
            session.send(pr);
    }

    /**
     * Instruments are recorded even while offline, so they go out in the request connectLoop sends
     * on its next successful connect.
     */
    public void subscribeQuotes(ComInstInfo[] instInfos) {
        for (ComInstInfo inst : instInfos)
            this.instruments.put(inst.getInstrument(), inst);

        if (isConnected()) {
        	ComQuoteRequest request = new ComQuoteRequest();
        	request.setInstVec(instInfos);
            session.send(request);
        }
    }

    /**
     * Each pass handles one of three states: no session, a live session, or a session that has
     * dropped.
     */
    void connectLoop() {
        // 交易連接主迴圈
        while (!stopped) {
            if (session == null) {
                // 沒有連接
                session = new BufferedMarketConnection();
                if (session.connect(host, port, listener)) {
                    // 連接成功
                	ComQuoteRequest request = new ComQuoteRequest();
                	// Resubscribes every remembered instrument; with none, the request carries an
                	// empty array.
                	request.setInstVec((ComInstInfo[]) instruments.values().toArray(new ComInstInfo[0]));
                    session.send(request);
                    // Called after the resubscribe is sent, once per successful connect.
                    listener.onReset();
                } else {
                    // The failed session is disconnected and cleared, so the next pass builds a
                    // new one after the 3000 ms pause.
                    session.disconnect();
                    session = null;
                    try {
                        Thread.sleep(3000);
                    } catch (Exception e) {
                    }
                }
            } else {
                // 檢查連接
                if (session.isConnected()) {
                    // 連接正常
                    try {
                        Thread.sleep(500);
                    } catch (Exception e) {
                    }
                } else {
                    // 連接已經斷開
                    session.disconnect();
                    // Clearing the field makes the next pass reconnect at once, without the 3000
                    // ms wait.
                    session = null;
                }
            }
        }
    }
}
