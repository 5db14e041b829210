/*
 * Server-side MINA handler. It registers sessions with SessionManager on creation and forgets them
 * on close. Each framed message is deserialized, and CQTSIPFather requests are passed to
 * LoginRequestProcessor. Sessions are closed on errors or idle time.
 */
package unnamed;

import allone.quote.terminal.v01.CQTS.client.session.SessionManager;
import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSIPFather;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

public class ServerIoHandler extends IoHandlerAdapter {
    private LoginRequestProcessor processor = new LoginRequestProcessor();

    /**
     * Any exception the chain reports closes the session immediately.
     */
    public void exceptionCaught(IoSession session, Throwable cause) {
        try {
            session.close(true);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } 
    }

    /**
     * Runtime failures during decoding or processing are printed and swallowed, so one bad frame
     * does not reach exceptionCaught. Decoded objects of other types are ignored, and non-buffer
     * messages are only printed.
     */
    public void messageReceived(IoSession session, Object message) {
        try {
            if (message instanceof IoBuffer) {
                Object decoded = SerializationUtil.deserializeWithLength((IoBuffer)message);
                if (decoded instanceof CQTSIPFather) {
                    CQTSIPFather request = (CQTSIPFather)decoded;
                    this.processor.handleRequest(session, request);
                } 
            } else {
                System.out.println("[Server Handler] " + message);
            } 
        } catch (RuntimeException e) {
            e.printStackTrace();
        } 
    }

    public void messageSent(IoSession session, Object message) {}

    public void sessionClosed(IoSession session) {
        SessionManager.getInstance().forgetSession(session);
    }

    public void sessionCreated(IoSession session) {
        SessionManager.getInstance().addSession(session);
    }

    /**
     * Fires after 20 seconds without traffic in either direction, as set by QuoteServer2.
     */
    public void sessionIdle(IoSession session, IdleStatus status) {
        System.out.println("sessionIdle");
        session.close(true);
    }

    public void sessionOpened(IoSession session) {}
}
