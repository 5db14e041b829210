/*
 * Serializable holder pairing a string key and a long number with an arbitrary payload object,
 * through plain getters and setters; the payload must itself be serializable for a pack to
 * serialize.
 */
package allone.util.net.multi.comm.data;

import java.io.Serializable;

public class DataPack implements Serializable {
    private static final long serialVersionUID = -6558201425298298724L;
    private String key;
    private long dataNo;
    private Object data;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getDataNo() {
        return dataNo;
    }

    public void setDataNo(long dataNo) {
        this.dataNo = dataNo;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
