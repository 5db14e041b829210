/*
 * Singleton that runs the downstream side: a QuoteServer2 listening on the configured client port,
 * plus a QuoteDispatchThread that feeds it batched quotes. start reads the port from ConfigLoader,
 * so init must have run first. stop ends the thread, unbinds the server and shuts down
 * SessionManager.
 */
package unnamed;

import allone.quote.terminal.v01.CQTS.client.session.SessionManager;
import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;

import jedi.v7.quote.common.QuoteData;

public class QuoteClientManager {
    private static final QuoteClientManager INSTANCE = new QuoteClientManager();

    private QuoteServer2 server = new QuoteServer2();

    private QuoteDispatchThread dispatcher;

    public static QuoteClientManager getInstance() {
        return INSTANCE;
    }

    /**
     * The dispatch thread starts only after a successful bind. On failure it is created but never
     * started.
     */
    public boolean start() {
        this.dispatcher = new QuoteDispatchThread(this.server);
        SessionManager.getInstance().start();
        if (!this.server.bind(ConfigLoader.getInstance().getClientPort()))
            return false; 
        this.dispatcher.start();
        return true;
    }

    public void stop() {
        this.dispatcher.destroy();
        this.server.unbind();
        this.server = null;
        SessionManager.getInstance().destroy();
    }

    /**
     * Quotes that arrive before start has created the dispatcher are dropped.
     */
    public void addQuote(QuoteData data) {
        if (this.dispatcher != null)
            this.dispatcher.addQuote(data); 
    }

    public void sendGateWayInfor(QuoteGateWayInforFather infor) {
        if (this.server != null)
            this.server.broadcastGateWayInfor(infor); 
    }

    /**
     * A result of -1 means no server is listening.
     */
    public int getSessionCount() {
        if (this.server != null)
            return this.server.getSessionCount(); 
        return -1;
    }
}
