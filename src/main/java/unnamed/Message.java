package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPInputStream;

/**
 * A packet whose body is one Java-serialized object (gzipped when the zip flag is 1).
 */
public class Message extends Packet {
    private Object object;

    public Object getObject() {
        return object;
    }

    public void setBody(Object object) {
        this.object = object;
    }

    @Override
    public byte[] toBytes() throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(object);
        oos.close();
        setZipFlag(0);
        setEncryptFlag(0);
        setBody(bos.toByteArray());
        return super.toBytes();
    }

    /**
     * Reads the object back from a body that is already decrypted.
     */
    void readObject(byte[] body) throws Exception {
        InputStream in = new ByteArrayInputStream(body);
        if (getZipFlag() == 1) {
            in = new GZIPInputStream(in);
        }
        ObjectInputStream ois = new ObjectInputStream(in);
        try {
            object = ois.readObject();
        } finally {
            ois.close();
        }
    }
}
