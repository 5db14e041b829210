/*
 * Serializable record of recent I/O sizes, kept in two raw lists of Monitor_IO_DataSizeInfo_Node,
 * one for sends and one for reads. Each add first drops the oldest node once a list holds more
 * than 20, so a list never exceeds 21 nodes.
 */
package allone.util.net.multi.monitor.struct;

import java.io.Serializable;
import java.util.LinkedList;

public class Monitor_IO_DataSizeInfo implements Serializable {
    private static final long serialVersionUID = 5581870290582246248L;
    private LinkedList sendList = new LinkedList<>();
    private LinkedList readList = new LinkedList<>();

    public void addSendInfo(String s, int i) {
        // The size check runs before the add: at 21 nodes the oldest is removed and the new one
        // appended, leaving 21 again.
        if (sendList.size() > 20) {
            sendList.removeFirst();
        }
        sendList.add(new Monitor_IO_DataSizeInfo_Node(1, i, s));
    }

    public void addReadInfo(String s, int i) {
        if (readList.size() > 20) {
            readList.removeFirst();
        }
        readList.add(new Monitor_IO_DataSizeInfo_Node(2, i, s));
    }

    /**
     * Returns the live list, so callers see later additions and can change it.
     */
    public LinkedList getSendList() {
        return sendList;
    }

    public LinkedList getReadList() {
        return readList;
    }
}
