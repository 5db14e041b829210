/*
 * Serializable per-session monitoring snapshot: two identifiers, a host name, a destroyed flag,
 * last read, send and ping times, a ping value, a start time, a send-list size and a
 * Monitor_IO_DataSizeInfo of recent I/O sizes. Each field is read and set independently through
 * its own accessor, with no validation. Numbers stay zero and strings and the I/O record stay null
 * until set.
 */
package allone.util.net.multi.monitor.struct;

import java.io.Serializable;

public class Monitor_Session_Info implements Serializable {
    private static final long serialVersionUID = -2636765494882030912L;
    /**
     * Kept apart from sessionID; setID and setSessionID never touch each other's field.
     */
    private String ID;
    private String hostName;
    private String sessionID;
    /**
     * Exposed as the bean property destroy through isDestroy and setDestroy.
     */
    private boolean isDestroy;
    private long lastReadTime;
    private long lastSendTime;
    private int sendListSize;
    private long ping;
    private long lastPingTime;
    private long beginTime;
    /**
     * The getter returns the stored object itself, so addSendInfo or addReadInfo called through it
     * changes this snapshot's lists.
     */
    private Monitor_IO_DataSizeInfo monitor_IO_dataSizeInfo;

    public String getID() {
        return ID;
    }

    public void setID(String s) {
        ID = s;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public boolean isDestroy() {
        return isDestroy;
    }

    public void setDestroy(boolean isDestroy) {
        this.isDestroy = isDestroy;
    }

    public long getLastReadTime() {
        return lastReadTime;
    }

    public void setLastReadTime(long lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public int getSendListSize() {
        return sendListSize;
    }

    public void setSendListSize(int sendListSize) {
        this.sendListSize = sendListSize;
    }

    public long getPing() {
        return ping;
    }

    public void setPing(long ping) {
        this.ping = ping;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public Monitor_IO_DataSizeInfo getMonitor_IO_dataSizeInfo() {
        return monitor_IO_dataSizeInfo;
    }

    public void setMonitor_IO_dataSizeInfo(Monitor_IO_DataSizeInfo monitor_IO_dataSizeInfo) {
        this.monitor_IO_dataSizeInfo = monitor_IO_dataSizeInfo;
    }

    public long getLastSendTime() {
        return lastSendTime;
    }

    public void setLastSendTime(long lastSendTime) {
        this.lastSendTime = lastSendTime;
    }

    public long getLastPingTime() {
        return lastPingTime;
    }

    public void setLastPingTime(long lastPingTime) {
        this.lastPingTime = lastPingTime;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }
}
