/*
 * Encoder that forwards each outgoing message unchanged to the next filter, after printing a
 * marker line. Whatever reaches it is therefore written to the session as is.
 */
package unnamed;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

public class CqtsEncoder extends ProtocolEncoderAdapter {
    private int maxMessageSize = Integer.MAX_VALUE;

    public void encode(IoSession session, Object message, ProtocolEncoderOutput out) {
        System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
        out.write(message);
    }
}
