/*
 * Converts objects to and from GZIP-compressed Java serialization, either as byte arrays or as
 * MINA IoBuffers, and sends them over MINA sessions. The framed forms start with a 4-byte int
 * holding the compressed length, and sendToSession and broadcastTo write that frame through
 * serializeWithLength. The IoBuffer methods rethrow checked exceptions unchecked through
 * sneakyThrow, so callers can receive an IOException they never declared.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

public class SerializationUtil {
    public static byte[] serialize(Object object) throws IOException {
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            GZIPOutputStream gos = new GZIPOutputStream(bos);
            ObjectOutputStream oos = new ObjectOutputStream(gos);
            oos.writeObject(object);
            oos.flush();
            // Closing finishes the GZIP trailer before toByteArray is called, so the bytes form a
            // complete gzip stream.
            oos.close();
            return bos.toByteArray();
        } finally {
            if (null != bos) {
                bos.close();
            }
        }
    }

    /**
     * Expects bytes produced by serialize; input that is not gzip fails with an IOException.
     */
    public static Object deserialize(byte[] bits) throws IOException, ClassNotFoundException {
        ByteArrayInputStream bis = null;
        try {
            bis = new ByteArrayInputStream(bits);
            GZIPInputStream gis = new GZIPInputStream(bis);
            ObjectInputStream ois = new ObjectInputStream(gis);
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            // Precise rethrow: only IOException, ClassNotFoundException or unchecked exceptions
            // can reach here, which matches the throws clause.
            throw e;
        } finally {
            if (null != bis) {
                bis.close();
            }
        }
    }

    public byte[] bytesOf(final int l) {
        return null;
    }

    /**
     * Streams the compressed object straight into an auto-expanding buffer behind a 4-byte
     * placeholder, then overwrites the placeholder with the byte count that follows it.
     */
    public static org.apache.mina.core.buffer.IoBuffer serializeToBuffer(Object object) {
        try {
            ByteArrayOutputStream bos = null;
            IoBuffer buffer = org.apache.mina.core.buffer.IoBuffer.allocate(64);
            buffer.setAutoExpand(true);
            buffer.putInt(0);
            OutputStream out = buffer.asOutputStream();
            GZIPOutputStream gos = new GZIPOutputStream(out);
            ObjectOutputStream oos = new ObjectOutputStream(gos);
            oos.writeObject(object);
            oos.flush();
            oos.close();
            //把长度写入buffer的头部
            buffer.putInt(0, buffer.position() - 4);
            // Flip sets the limit to the end of the frame and the position to 0, so the frame is
            // read from its header.
            buffer.flip();
            //更新容量大小
            buffer.shrink();
            return buffer;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds the same frame as serializeToBuffer but compresses into a byte array first, so the
     * buffer is allocated at exactly the payload length plus 4.
     */
    public static org.apache.mina.core.buffer.IoBuffer serializeWithLength(Object object) {
        try {
            ByteArrayOutputStream bos = null;
            try {
                bos = new ByteArrayOutputStream();
                GZIPOutputStream gos = new GZIPOutputStream(bos);
                ObjectOutputStream oos = new ObjectOutputStream(gos);
                oos.writeObject(object);
                oos.flush();
                oos.close();
                byte[] data = bos.toByteArray();
                // For example, a 100-byte payload gives a 104-byte buffer: 4 length bytes followed
                // by the payload.
                IoBuffer buffer = org.apache.mina.core.buffer.IoBuffer.allocate(data.length + 4);
                buffer.putInt(data.length);
                buffer.put(data);
                buffer.flip();
                return buffer;
            } finally {
                if (null != bos) {
                    bos.close();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Decompresses from the buffer's current position and skips no length prefix, so any header
     * must already have been consumed.
     */
    public static Object deserializeFromBuffer(org.apache.mina.core.buffer.IoBuffer buffer) {
        try {
            InputStream bis = buffer.asInputStream();
            GZIPInputStream gis = new GZIPInputStream(bis);
            ObjectInputStream ois = new ObjectInputStream(gis);
            return ois.readObject();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads no length itself: it copies all remaining bytes and decompresses them, so the caller
     * must position the buffer past the 4-byte header.
     */
    public static Object deserializeWithLength(org.apache.mina.core.buffer.IoBuffer buffer) {
        try {
            ByteArrayInputStream bis = null;
            try {
                byte[] data = new byte[buffer.remaining()];
                // Consumes the remaining bytes, which moves the buffer's position to its limit.
                buffer.get(data);
                bis = new ByteArrayInputStream(data);
                GZIPInputStream gis = new GZIPInputStream(bis);
                ObjectInputStream ois = new ObjectInputStream(gis);
                return ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            } finally {
                if (null != bis) {
                    bis.close();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void sendToSession(org.apache.mina.core.session.IoSession s, Object data) {
        // Each write carries one complete length-prefixed frame.
        s.write(serializeWithLength(data));
    }

    public static void broadcastTo(org.apache.mina.transport.socket.nio.NioSocketAcceptor server, Object data) {
        server.broadcast(serializeWithLength(data));
    }

    public static void main(String[] args) {
        // Prints the runtime class that IoBuffer.allocate returns.
        org.apache.mina.core.buffer.IoBuffer buffer = org.apache.mina.core.buffer.IoBuffer.allocate(10);
        System.out.println(buffer.getClass());
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t); no value is
        // ever returned.
        throw (T) thrown;
    }
}
