package unnamed;

import allone.crypto.AES.AESEcbCipherUtil;
import allone.crypto.AES.AESSecretKey;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Framing of the dealer-station link: a 4-byte big-endian length, then the packet (Packet.toBytes).
 * Length 0 is a bare keep-alive. A body with the encrypt flag is AES-encrypted with the session key
 * of the connection.
 */
public class PacketIO {

    public static void write(byte[] bytes, OutputStream out) throws IOException {
        DataOutputStream dos = new DataOutputStream(out);
        dos.writeInt(bytes.length);
        dos.write(bytes);
        dos.flush();
    }

    public static void writeEmpty(OutputStream out) throws IOException {
        DataOutputStream dos = new DataOutputStream(out);
        dos.writeInt(0);
        dos.flush();
    }

    /**
     * Blocks until a whole packet is read; a keep-alive gives a bare Packet, anything else a
     * Message holding the received object.
     */
    public static Packet read(InputStream in, AESSecretKey key) throws Exception {
        DataInputStream dis = new DataInputStream(in);
        int length = dis.readInt();
        if (length == 0) {
            return new Packet();
        }
        if (length < 4) {
            throw new IOException("bad packet length " + length);
        }
        byte[] header = new byte[4];
        dis.readFully(header);
        byte[] body = new byte[length - 4];
        dis.readFully(body);

        Message message = new Message();
        message.setType(header[0]);
        message.setFlag(header[1]);
        message.setEncryptFlag(header[2]);
        message.setZipFlag(header[3]);
        message.setBody(body);
        if (message.getEncryptFlag() == 1) {
            body = AESEcbCipherUtil.decrypt(body, key.getKey());
        }
        message.readObject(body);
        return message;
    }
}
