package allone.util.net.multi.comm.data;

import java.io.Serializable;

/**
 * Carrier of a request (type 1) or of its reply (type 2) with any payload; a reply keeps the
 * uuid of its request, so the peer can match them.
 */
public class IPOPData implements Serializable {
    private static final long serialVersionUID = 1L;
    private int type;
    private String uuid;
    private Object data;

    /**
     * A request with a new random uuid.
     */
    public static IPOPData newIP(Object data) {
        IPOPData ip = new IPOPData();
        ip.type = 1;
        ip.uuid = java.util.UUID.randomUUID().toString();
        ip.data = data;
        return ip;
    }

    public static IPOPData newOP(String uuid, Object data) {
        IPOPData op = new IPOPData();
        op.type = 2;
        op.uuid = uuid;
        op.data = data;
        return op;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public Object getData() {
        return data;
    }
}
