/*
 * A single shared holder of the session client to the dynamic code side. start launches the
 * session monitor and then the session client. stop sets the flag the monitor watches before it
 * stops the client. sendCode sends a request over the session and logs the reply.
 */
package unnamed;

import allone.util.net.multi.exception.NoSessionException;

import dynamic.code.comm.ipop.IPFather4DCode;
import dynamic.code.comm.ipop.OPFather4DCode;

public class TradeCaptain implements SessionHandler {
    private static TradeCaptain instance = new TradeCaptain();
    
    boolean stopped = false;
    SessionClient sessionManager = new SessionClient();
    
    public static TradeCaptain getInstance() {
        return instance;
    }
    
    public boolean start() {
        final ClientConfig2 config = QuoteGateway2.getConfig().getClientConfig();
        LogFacade.logInfo(ObjectDumper2.toXml(config));
        
        stopped = false;
        // The monitor thread starts before the session client, so it runs even when
        // sessionManager.start returns false.
        new SessionMonitorThread(this).start();
        return sessionManager.start(config, this);
    }
    
    public void stop() {
        stopped = true;
        sessionManager.stop();
    }
    
    public OPFather4DCode sendCode(final IPFather4DCode ip) throws NoSessionException {
        // A missing session reaches the caller as NoSessionException, and nothing is logged in
        // that case.
        final OPFather4DCode op = sessionManager.sendRequest(ip);
        // log the result
        LogFacade.logRecordWithStatus(ip.get_ID(), ip, op, op.isSucceed());
        return op;
    }

    @Override
    public void forwardMessage(Object obj) {
    }

    @Override
    public OPFather4DCode handleRequest(IPFather4DCode ip) {
        return null;
    }
}
