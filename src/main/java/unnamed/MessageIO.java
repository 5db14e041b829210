/*
 * Reads and writes length-prefixed frames on byte streams. Every frame starts with a ten-wide
 * length field that counts itself. writeBytes and readBlock handle raw blocks, while readMessage
 * also reads a two-wide type code and turns the rest into a heartbeat, text, quote or encrypted
 * packet. Type 3 is unwrapped by decrypting its body with the given key and parsing the plaintext
 * again as a complete frame.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class MessageIO {

    public static void writeBytes(byte[] bs, OutputStream os) throws IOException{
        // The length includes the 10-wide header, so 100 payload bytes are announced as 110;
        // readBlock subtracts the 10 again.
        os.write(FieldFormat.formatInt(bs.length+10, 10));
        os.write(bs);
        os.flush();
    }
    public static void writeMessage(Packet2 message, OutputStream os) throws IOException {
        os.write(message.serialize());
        os.flush();
    }

    public static void writeEncryptedMessage(Packet2 packet, OutputStream os, Key key) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        EncryptedPacket encryptedPacket=EncryptedPacket.encrypt(packet, key);
        os.write(encryptedPacket.serialize());
        os.flush();
    }

    public static byte[] readBlock(InputStream is) throws IOException{
        byte[] head = readFully(is, 10);
        int size = FieldFormat.readInt(head) - 10;
        byte[] body = readFully(is, size);
        return body;
    }
    public static Packet2 readMessage(InputStream is, Key key) {
        try {
            byte[] head = readFully(is, 10);
            int size = FieldFormat.readInt(head);
            byte[] typeBytes = readFully(is, 2);
            int type = FieldFormat.readInt(typeBytes);
            // The body is what remains after the header and the type code: a frame announcing 130
            // yields a 118-byte body.
            byte[] body = readFully(is, size - 10 - 2);
            switch (type) {
            case 0: {
                HeartbeatPacket p = new HeartbeatPacket();
                p.parse(body);
                return p;
            }
            case 1: {
                TextMessage msg = new TextMessage();
                msg.parse(body);
                return msg;
            }
            case 2: {
                QuoteMessage msg = new QuoteMessage();
                msg.parse(body);
                return msg; 
            }
            case 3:
            {
                // encrypted packet: decrypt and read the inner message
                EncryptedPacket p=EncryptedPacket.decrypt(body, key);
                byte[] inner=p.getBody();
                // The decrypted bytes hold a full inner frame with its own header and type, so the
                // recursion parses them like a stream; the id comes from the envelope, not from
                // the inner message.
                Packet2 re = readMessage(new ByteArrayInputStream(inner),key);
                re.setId(p.getInnerId());
                return re;
            }
            default:
                throw new Exception("Unknow data type " + type);
            }
        } catch (Throwable t) {
            // Every failure, including EOF and an unknown type, reaches the caller unchanged even
            // though nothing is declared.
            throw sneakyThrow(t);
        }
    }
    
    public static byte[] readFully(InputStream is, int n) throws IOException {
        
        byte[] data = new byte[n];
        // Reads one byte at a time until exactly n bytes have arrived; a stream that ends early
        // throws EOFException, and an n of 0 returns an empty array.
        for (int i = 0; i < n; ++i) {
            int ch = is.read();
            if (ch >= 0) {
                data[i] = (byte) ch;
            } else {
                throw new EOFException();
            }
        }
        
        return data;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates;
        // the RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
