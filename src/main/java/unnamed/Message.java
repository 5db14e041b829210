package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPInputStream;

/**
 * A packet whose body is one Java-serialized object (gzipped when the zip flag is 1).
 */
public class Message extends Packet {
    /**
     * The classes the dealer-station link's objects are made of: the DSTS link and dealer protocol
     * messages with their records, the quote data they carry, java.lang and java.util values, and
     * the java.sql.Timestamp that record dates read from the database hold.
     */
    private static final ObjectInputFilter MESSAGE_CLASSES = ObjectInputFilter.Config.createFilter(
            "allone.QT.v01.DSTS.comm.**;allone.quote.terminal.v01.**;jedi.v7.quote.common.*;java.lang.*;java.util.*;java.sql.Timestamp;!*");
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
     * Reads the object back from a body that is already decrypted; a class outside
     * MESSAGE_CLASSES is refused (arrays of primitives pass).
     */
    void readObject(byte[] body) throws Exception {
        InputStream in = new ByteArrayInputStream(body);
        if (getZipFlag() == 1) {
            in = new GZIPInputStream(in);
        }
        ObjectInputStream ois = new ObjectInputStream(in);
        ois.setObjectInputFilter(MESSAGE_CLASSES);
        try {
            object = ois.readObject();
        } finally {
            ois.close();
        }
    }
}
