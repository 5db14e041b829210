/*
 * Splits the incoming stream into frames made of a 4-byte length prefix followed by that many
 * bytes. Each frame body is passed on as a buffer slice.
 */
package unnamed;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

public class LengthPrefixedDecoder extends CumulativeProtocolDecoder {
    private int maxFrameSize = 1048576;

    /**
     * Returning false lets the cumulative decoder keep buffering until a whole frame is present. A
     * prefix above maxFrameSize (1048576) makes prefixedDataAvailable throw, which is printed and
     * rethrown. Returning true lets the base class call again for further frames already buffered.
     */
    protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) {
        try {
            if (!in.prefixedDataAvailable(4, this.maxFrameSize))
                return false; 
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        } 
        out.write(in.getSlice(in.getInt()));
        return true;
    }

    public int getMaxFrameSize() {
        return this.maxFrameSize;
    }

    public void setMaxFrameSize(int maxFrameSize) {
        this.maxFrameSize = maxFrameSize;
    }
}
