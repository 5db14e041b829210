/*
 * Codec factory used by both the client connector and the server acceptor. Every session served by
 * one factory gets the same encoder and length-prefixed decoder instances.
 */
package unnamed;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

public class CqtsCodecFactory implements ProtocolCodecFactory {
    private final CqtsEncoder encoder = new CqtsEncoder();

    private final LengthPrefixedDecoder decoder = new LengthPrefixedDecoder();

    public ProtocolEncoder getEncoder(IoSession session) {
        return this.encoder;
    }

    public ProtocolDecoder getDecoder(IoSession session) {
        return this.decoder;
    }
}
