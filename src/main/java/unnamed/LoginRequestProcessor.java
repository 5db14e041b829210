/*
 * Gatekeeper for requests on a server session. The first request must be a successful IP_CQTS1001
 * login, after which the session carries a ClientSession attribute. From then on, other requests
 * are dispatched through TradeDispatcher2 and their replies are sent back. Anything out of that
 * order closes the session.
 */
package unnamed;

import allone.quote.terminal.v01.CQTS.client.session.ClientSession;
import allone.quote.terminal.v01.CQTS.client.session.SessionManager;
import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSIPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSOPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.IP_CQTS1001;
import allone.quote.terminal.v01.CQTS.comm.ipop.OP_CQTS1001;

import org.apache.mina.core.session.IoSession;

public class LoginRequestProcessor {
    public void handleRequest(IoSession session, CQTSIPFather request) {
        setClientIp(session, request);
        // If the Key_Session attribute is absent, the session has not logged in yet.
        if (!session.containsAttribute("Key_Session")) {
            if (!(request instanceof IP_CQTS1001)) {
                session.close(true);
                return;
            } 
            IP_CQTS1001 login = (IP_CQTS1001)request;
            CQTSOPFather resp = TradeDispatcher2.getInstance().dispatch(login);
            if (!resp.isSucceed()) {
                session.close(true);
                return;
            } 
            OP_CQTS1001 op = (OP_CQTS1001)resp;
            SerializationUtil.sendToSession(session, op);
            // The reply is sent before the result is checked, so a rejected client still receives
            // the login answer before the close.
            if (op.getResult() != OP_CQTS1001.RESULT_SUCCEED) {
                session.close(true);
                return;
            } 
            session.setAttribute("Key_Session", new ClientSession());
            SessionManager.getInstance().removeSession(session);
        } else {
            // A second login on a session that is already logged in closes the session.
            if (request instanceof IP_CQTS1001) {
                session.close(true);
                return;
            } 
            SerializationUtil.sendToSession(session, TradeDispatcher2.getInstance().dispatch(request));
        } 
    }

    /**
     * Stamps the request with the text form of the peer's address before it is dispatched.
     */
    private void setClientIp(IoSession session, CQTSIPFather request) {
        request.setIpAddress(session.getRemoteAddress().toString());
    }
}
