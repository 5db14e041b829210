/*
 * Client-side MINA handler for one CqtsNode. Each received IoBuffer frame is deserialized and
 * handed to the node's dispatchReceived. Any exception, close or idle event tears the node down
 * through destroy.
 */
package unnamed;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

public class ClientIoHandler extends IoHandlerAdapter {
    private CqtsNode node;

    public ClientIoHandler(CqtsNode node) {
        this.node = node;
    }

    public void exceptionCaught(IoSession session, Throwable cause) {
        cause.printStackTrace();
        this.node.destroy();
    }

    /**
     * Frames arrive as IoBuffer slices cut by LengthPrefixedDecoder, and other message types are
     * ignored.
     */
    public void messageReceived(IoSession session, Object message) {
        if (message instanceof IoBuffer) {
            Object decoded = SerializationUtil.deserializeWithLength((IoBuffer)message);
            this.node.dispatchReceived(session, decoded);
        }
    }

    public void messageSent(IoSession session, Object message) {}

    public void sessionClosed(IoSession session) {
        this.node.destroy();
    }

    public void sessionCreated(IoSession session) {}

    /**
     * The node sets a 10-second reader idle time, so a server that stays silent ends up destroying
     * the node here.
     */
    public void sessionIdle(IoSession session, IdleStatus status) {
        this.node.destroy();
    }

    public void sessionOpened(IoSession session) {}
}
