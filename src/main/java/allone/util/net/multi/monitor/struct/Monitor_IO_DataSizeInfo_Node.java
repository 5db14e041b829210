package allone.util.net.multi.monitor.struct;

import java.io.Serializable;

/**
 * One size record of Monitor_IO_DataSizeInfo: its type (1 for send, 2 for read), the size and
 * the text that describes the data.
 */
public class Monitor_IO_DataSizeInfo_Node implements Serializable {
    private static final long serialVersionUID = 1L;
    private int type;
    private int size;
    private String info;

    public Monitor_IO_DataSizeInfo_Node(int type, int size, String info) {
        this.type = type;
        this.size = size;
        this.info = info;
    }
}
