/*
 * Serializable snapshot of a session container: a raw list of session entries plus int counts of
 * waiting data, waiting trade items, active trade threads and maximum trade threads. It has only
 * getters and setters, with no checks tying the counts together, and each count is zero until set.
 */
package allone.util.net.multi.monitor.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class Monitor_SessionContainer_Info implements Serializable {
    private static final long serialVersionUID = -3914468268453249313L;
    /**
     * Null until setSessionInfoList is called; the setter stores and the getter returns the
     * caller's own list, not a copy.
     */
    private ArrayList sessionInfoList;
    private int waitingDataSize;
    private int waitingTradeSize;
    private int activeTradeThread;
    private int maxTradeThread;

    public int getWaitingDataSize() {
        return waitingDataSize;
    }

    public void setWaitingDataSize(int waitingDataSize) {
        this.waitingDataSize = waitingDataSize;
    }

    public int getWaitingTradeSize() {
        return waitingTradeSize;
    }

    public void setWaitingTradeSize(int waitingTradeSize) {
        this.waitingTradeSize = waitingTradeSize;
    }

    public int getActiveTradeThread() {
        return activeTradeThread;
    }

    public void setActiveTradeThread(int activeTradeThread) {
        this.activeTradeThread = activeTradeThread;
    }

    public int getMaxTradeThread() {
        return maxTradeThread;
    }

    public void setMaxTradeThread(int maxTradeThread) {
        this.maxTradeThread = maxTradeThread;
    }

    public ArrayList getSessionInfoList() {
        return sessionInfoList;
    }

    public void setSessionInfoList(ArrayList sessionInfoList) {
        this.sessionInfoList = sessionInfoList;
    }
}
